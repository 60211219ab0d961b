/*
 * Connects the screen's seven view fields to the views with matching ids under a source view and
 * clears them again on unbind. Each lookup goes through findRequiredViewAsType, which throws when
 * an id is missing or its view has another type. The quoted field name is used in that error
 * message.
 */
package com.jalmevel.android.ui.canvas.choose_size;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class CanvasChooseSizeScreen_ViewBinding implements Unbinder {
  private CanvasChooseSizeScreen target;

  @UiThread
  public CanvasChooseSizeScreen_ViewBinding(CanvasChooseSizeScreen target) {
    // With one argument the views are looked up inside the target itself.
    this(target, target);
  }

  @UiThread
  public CanvasChooseSizeScreen_ViewBinding(CanvasChooseSizeScreen target, View source) {
    this.target = target;

    // Each field is assigned in turn, so a failed lookup leaves the fields after it unassigned.
    target.backgroundMediumView = Utils.findRequiredViewAsType(source, R.id.cv_choose_size_background_ml, "field 'backgroundMediumView'", ImageView.class);
    target.backgroundSmallView = Utils.findRequiredViewAsType(source, R.id.cv_choose_size_background_s, "field 'backgroundSmallView'", ImageView.class);
    target.canvasLayout = Utils.findRequiredViewAsType(source, R.id.cv_choose_size_canvas_container, "field 'canvasLayout'", RelativeLayout.class);
    target.clippingLayout = Utils.findRequiredViewAsType(source, R.id.cv_choose_size_canvas_clipping, "field 'clippingLayout'", FrameLayout.class);
    target.canvasView = Utils.findRequiredViewAsType(source, R.id.cv_choose_size_canvas_image, "field 'canvasView'", ImageView.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.cv_choose_size_canvas_texture, "field 'textureView'", ImageView.class);
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.cv_choose_size_shadow, "field 'shadowView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanvasChooseSizeScreen target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundMediumView = null;
    target.backgroundSmallView = null;
    target.canvasLayout = null;
    target.clippingLayout = null;
    target.canvasView = null;
    target.textureView = null;
    target.shadowView = null;
  }
}
