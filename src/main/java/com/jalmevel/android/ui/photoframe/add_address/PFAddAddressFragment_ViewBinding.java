/*
 * Binds the fragment's four views from an inflated layout and wires the box click to onBoxClick;
 * unbind reverses all of it.
 */
package com.jalmevel.android.ui.photoframe.add_address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class PFAddAddressFragment_ViewBinding implements Unbinder {
  private PFAddAddressFragment target;

  private View rlPFBoxView;

  @UiThread
  public PFAddAddressFragment_ViewBinding(final PFAddAddressFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once with the quoted description if the id is missing or the view
    // has another type.
    target.rlWholeBox = Utils.findRequiredViewAsType(source, R.id.rlWholeBox, "field 'rlWholeBox'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rlPFBox, "field 'rlPFBox' and method 'onBoxClick'");
    target.rlPFBox = Utils.castView(view, R.id.rlPFBox, "field 'rlPFBox'", ConstraintLayout.class);
    // Kept so unbind can remove the click listener without going through the fragment's field.
    rlPFBoxView = view;
    // The debouncing listener drops clicks that follow another too closely, so a quick double tap
    // posts one bus event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoxClick();
      }
    });
    target.imvPFBoxFlap = Utils.findRequiredViewAsType(source, R.id.imvPFBoxFlap, "field 'imvPFBoxFlap'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PFAddAddressFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its Unbinder after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the fragment's animation code checks the views for null.
    target.rlWholeBox = null;
    target.rlPFBox = null;
    target.imvPFBoxFlap = null;
    target.tvAddress = null;

    rlPFBoxView.setOnClickListener(null);
    rlPFBoxView = null;
  }
}
