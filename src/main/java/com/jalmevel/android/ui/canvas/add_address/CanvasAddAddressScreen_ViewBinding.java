/*
 * Binds the views of a CanvasAddAddressScreen to its fields and sends clicks on both the address
 * text and the envelope layout to the same onAddressClick handler. The constructor looks up each
 * id under the source view and casts it to the field's type. It also keeps the two clickable views
 * so that unbind can later detach their listeners. unbind may run only once, because it clears
 * target first and a second call finds it null.
 */
package com.jalmevel.android.ui.canvas.add_address;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class CanvasAddAddressScreen_ViewBinding implements Unbinder {
  private CanvasAddAddressScreen target;

  private View addressClickableView;

  private View envelopeClickableView;

  @UiThread
  public CanvasAddAddressScreen_ViewBinding(CanvasAddAddressScreen target) {
    // Uses the screen itself as the root when searching for the child views.
    this(target, target);
  }

  @UiThread
  public CanvasAddAddressScreen_ViewBinding(final CanvasAddAddressScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_add_address_address, "field 'addressView' and method 'onAddressClick'");
    target.addressView = Utils.castView(view, R.id.cv_add_address_address, "field 'addressView'", TextView.class);
    addressClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    target.flapView = Utils.findRequiredViewAsType(source, R.id.cv_add_address_flap, "field 'flapView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_add_address_envelope, "field 'packageView' and method 'onAddressClick'");
    target.packageView = Utils.castView(view, R.id.cv_add_address_envelope, "field 'packageView'", ConstraintLayout.class);
    envelopeClickableView = view;
    // Tapping anywhere on the envelope calls the same handler as tapping the address text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    target.stampContainer = Utils.findRequiredViewAsType(source, R.id.cv_add_address_stamp_container, "field 'stampContainer'", FrameLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.cv_add_address_layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanvasAddAddressScreen target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressView = null;
    target.flapView = null;
    target.packageView = null;
    target.stampContainer = null;
    target.layout = null;

    // Each anonymous listener captures the final target, so the listeners are removed to let go of
    // the screen along with its views.
    addressClickableView.setOnClickListener(null);
    addressClickableView = null;
    envelopeClickableView.setOnClickListener(null);
    envelopeClickableView = null;
  }
}
