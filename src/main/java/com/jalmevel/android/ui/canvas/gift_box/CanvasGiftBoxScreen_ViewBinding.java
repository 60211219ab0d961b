/*
 * Binds the ConstraintLayout with id layoutCanvasGiftBox into a CanvasGiftBoxScreen's layout field
 * and clears that field again on unbind.
 */
package com.jalmevel.android.ui.canvas.gift_box;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public final class CanvasGiftBoxScreen_ViewBinding implements Unbinder {
  private CanvasGiftBoxScreen target;

  @UiThread
  public CanvasGiftBoxScreen_ViewBinding(CanvasGiftBoxScreen target) {
    // The screen is passed as both target and search root, so the layout is looked up among the
    // screen's own child views.
    this(target, target);
  }

  @UiThread
  public CanvasGiftBoxScreen_ViewBinding(CanvasGiftBoxScreen target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layoutCanvasGiftBox, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CanvasGiftBoxScreen target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
