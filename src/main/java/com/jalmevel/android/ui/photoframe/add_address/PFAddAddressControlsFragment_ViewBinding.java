/*
 * Wires PFAddAddressControlsFragment to its layout. The constructor looks up the address button
 * and the next control, stores the button in the fragment, and attaches debounced click listeners
 * that call the fragment's handlers. unbind reverses all of this, once.
 */
package com.jalmevel.android.ui.photoframe.add_address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;
import com.jalmevel.android.views.PictureButton;

public class PFAddAddressControlsFragment_ViewBinding implements Unbinder {
  private PFAddAddressControlsFragment target;

  private View addAddressView;

  private View nextView;

  @UiThread
  public PFAddAddressControlsFragment_ViewBinding(final PFAddAddressControlsFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.pf_add_address_select_address, "field 'address' and method 'onAddAddressClick'");
    target.address = Utils.castView(view, R.id.pf_add_address_select_address, "field 'address'", PictureButton.class);
    addAddressView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap triggers a single
    // onAddAddressClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClick();
      }
    });
    // Only a click handler is bound for the next control; no fragment field keeps this view.
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final PFAddAddressControlsFragment target = this.target;
    // A second unbind fails with IllegalStateException instead of passing silently, which is why
    // the fragment nulls its Unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;

    // Removing the listeners drops their references to the fragment.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
