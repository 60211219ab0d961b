/*
 * ButterKnife binder for the canvas upsell activity. It fills the try button, the mockup
 * container, layout, image, texture and shadow views, the background image and the label into the
 * activity's fields. It also attaches debounced clicks on the try and not-now buttons to tryCanvas
 * and notInterested. The unbinder keeps both clicked views so it can remove their listeners and
 * null every bound field.
 */
package com.jalmevel.android.ui.canvas.upsell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class CanvasUpSellActivity$$ViewBinder<T extends CanvasUpSellActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The try button is both a field and a click target, so a single lookup serves both. The
    // description names both, for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.try_canvas_btn, "field 'tryCanvasBtn' and method 'tryCanvas'");
    target.tryCanvasBtn = finder.castView(view, R.id.try_canvas_btn, "field 'tryCanvasBtn'");
    // Kept on the unbinder so its listener can be cleared even after the target field is nulled.
    unbinder.tryCanvasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tryCanvas();
      }
    });
    // These views are field-only bindings with no click handlers, so the unbinder does not store
    // them.
    view = finder.findRequiredView(source, R.id.fl_cv_display_image_container, "field 'container'");
    target.container = finder.castView(view, R.id.fl_cv_display_image_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.fl_cv_display_image_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.fl_cv_display_image_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.iv_up_sell_canvas_image, "field 'image'");
    target.image = finder.castView(view, R.id.iv_up_sell_canvas_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.iv_up_sell_canvas_texture, "field 'texture'");
    target.texture = finder.castView(view, R.id.iv_up_sell_canvas_texture, "field 'texture'");
    view = finder.findRequiredView(source, R.id.iv_up_sell_canvas_shadow, "field 'shadow'");
    target.shadow = finder.castView(view, R.id.iv_up_sell_canvas_shadow, "field 'shadow'");
    view = finder.findRequiredView(source, R.id.iv_cv_display_bg, "field 'cvBgIv'");
    target.cvBgIv = finder.castView(view, R.id.iv_cv_display_bg, "field 'cvBgIv'");
    view = finder.findRequiredView(source, R.id.canvas_up_sell_label_Tv, "field 'cvUpSellLabel'");
    target.cvUpSellLabel = finder.castView(view, R.id.canvas_up_sell_label_Tv, "field 'cvUpSellLabel'");
    // The not-now button is click-only, so the activity has no field for it and only the unbinder
    // holds it.
    view = finder.findRequiredView(source, R.id.not_now_btn, "method 'notInterested'");
    unbinder.notNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.notInterested();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CanvasUpSellActivity> implements Unbinder {
    private T target;

    View tryCanvasView;

    View notNowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind() throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed before the field is nulled; the unbinder's own reference keeps the
      // view reachable for this call.
      tryCanvasView.setOnClickListener(null);
      target.tryCanvasBtn = null;
      target.container = null;
      target.layout = null;
      target.image = null;
      target.texture = null;
      target.shadow = null;
      target.cvBgIv = null;
      target.cvUpSellLabel = null;

      notNowView.setOnClickListener(null);
    }
  }
}
