/*
 * Looks up the five required child views of a CanvasAddImageScreen by id, casts each one to its
 * field's type and assigns it; unbind sets those fields back to null. No click listeners are
 * attached, so unbinding only clears fields. A second unbind throws because target is already null
 * by then.
 */
package com.jalmevel.android.ui.canvas.add_image;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;
import com.jalmevel.android.views.imageManipulation.TNImageEditor;

public class CanvasAddImageScreen_ViewBinding implements Unbinder {
  private CanvasAddImageScreen target;

  @UiThread
  public CanvasAddImageScreen_ViewBinding(CanvasAddImageScreen target) {
    // Searches for the child views under the screen itself.
    this(target, target);
  }

  @UiThread
  public CanvasAddImageScreen_ViewBinding(CanvasAddImageScreen target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.cv_add_image_container, "field 'container'", FrameLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.cv_add_image_layout, "field 'layout'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.cv_add_image_editor, "field 'image'", TNImageEditor.class);
    target.texture = Utils.findRequiredViewAsType(source, R.id.cv_add_image_texture, "field 'texture'", ImageView.class);
    target.shadow = Utils.findRequiredViewAsType(source, R.id.cv_add_image_shadow, "field 'shadow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanvasAddImageScreen target = this.target;
    // A null target means unbind has already run, and failing here stops the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.layout = null;
    target.image = null;
    target.texture = null;
    target.shadow = null;
  }
}
