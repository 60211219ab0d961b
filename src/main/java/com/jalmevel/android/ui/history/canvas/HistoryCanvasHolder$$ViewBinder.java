/*
 * Links a HistoryCanvasHolder to the views of its item layout and undoes that link later. bind
 * finds each required view by id in the source, casts it to the field's type and stores it in the
 * holder. It also attaches debounced click listeners to the canvas, the four buttons and the
 * envelope, and reads two dimensions into size and height. The returned InnerUnbinder keeps the
 * clickable views so unbind can detach their listeners and null every bound holder field, and it
 * works only once.
 */
package com.jalmevel.android.ui.history.canvas;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.HistoryIconView;

@SuppressWarnings("ALL")
public class HistoryCanvasHolder$$ViewBinder<T extends HistoryCanvasHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text argument names the field, and for clickable views the handler method, in the error
    // raised when the id is absent or the view has another type.
    view = (View) finder.findRequiredView(source, R.id.history_canvas_top_icon, "field 'icon'");
    target.icon = (HistoryIconView) finder.castView(view, R.id.history_canvas_top_icon, "field 'icon'");
    view = (View) finder.findRequiredView(source, R.id.history_canvas_top_line1, "field 'line1View'");
    target.line1View = (TextView) finder.castView(view, R.id.history_canvas_top_line1, "field 'line1View'");
    view = (View) finder.findRequiredView(source, R.id.history_canvas_top_line2, "field 'line2View'");
    target.line2View = (TextView) finder.castView(view, R.id.history_canvas_top_line2, "field 'line2View'");
    // The same view is both the canvasLayout field and the click target for onCanvasClick.
    view = (View) finder.findRequiredView(source, R.id.history_canvas_canvas, "field 'canvasLayout' and method 'onCanvasClick'");
    target.canvasLayout = (FrameLayout) finder.castView(view, R.id.history_canvas_canvas, "field 'canvasLayout'");
    unbinder.canvasView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a double
    // tap doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanvasClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.history_canvas_clipping_layout, "field 'clippingLayout'");
    target.clippingLayout = (FrameLayout) finder.castView(view, R.id.history_canvas_clipping_layout, "field 'clippingLayout'");
    view = (View) finder.findRequiredView(source, R.id.history_canvas_shadow, "field 'shadowView'");
    target.shadowView = (ImageView) finder.castView(view, R.id.history_canvas_shadow, "field 'shadowView'");
    view = (View) finder.findRequiredView(source, R.id.history_canvas_image, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.history_canvas_image, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.history_canvas_texture, "field 'textureView'");
    target.textureView = (ImageView) finder.castView(view, R.id.history_canvas_texture, "field 'textureView'");
    view = (View) finder.findRequiredView(source, R.id.history_canvas_buttons, "field 'buttonsLayout'");
    target.buttonsLayout = (LinearLayout) finder.castView(view, R.id.history_canvas_buttons, "field 'buttonsLayout'");
    view = (View) finder.findRequiredView(source, R.id.history_canvas_button1, "field 'button1View' and method 'onButtonClick'");
    target.button1View = (TextView) finder.castView(view, R.id.history_canvas_button1, "field 'button1View'");
    unbinder.button1View = view;
    // All four buttons share onButtonClick and pass the clicked view, because the holder tells
    // them apart by the integer tag set in setButtonsFromState rather than by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.history_canvas_button2, "field 'button2View' and method 'onButtonClick'");
    target.button2View = (TextView) finder.castView(view, R.id.history_canvas_button2, "field 'button2View'");
    unbinder.button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.history_canvas_button3, "field 'button3View' and method 'onButtonClick'");
    target.button3View = (TextView) finder.castView(view, R.id.history_canvas_button3, "field 'button3View'");
    unbinder.button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.history_canvas_button4, "field 'button4View' and method 'onButtonClick'");
    target.button4View = (TextView) finder.castView(view, R.id.history_canvas_button4, "field 'button4View'");
    unbinder.button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The envelope click goes to onEnvelopeClick, which the holder follows with a delayed canvas
    // click.
    view = (View) finder.findRequiredView(source, R.id.history_canvas_envelope, "field 'envelopeLayout' and method 'onEnvelopeClick'");
    target.envelopeLayout = (RelativeLayout) finder.castView(view, R.id.history_canvas_envelope, "field 'envelopeLayout'");
    unbinder.envelopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnvelopeClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.history_canvas_address, "field 'addressView'");
    target.addressView = (TextView) finder.castView(view, R.id.history_canvas_address, "field 'addressView'");
    // Dimensions are read as pixel sizes from the source's resources; size takes the container
    // width and height the container height.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.size = res.getDimensionPixelSize(R.dimen.collage_container_width);
    target.height = res.getDimensionPixelSize(R.dimen.collage_container_height);
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the holder until unbind, plus the views that received listeners so they can be detached
   * later.
   */
  protected static class InnerUnbinder<T extends HistoryCanvasHolder> implements Unbinder {
    private T target;

    View canvasView;
    View button1View;
    View button2View;
    View button3View;
    View button4View;
    View envelopeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first call, so a second unbind throws instead of clearing
      // everything twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views because the holder fields for the same views
     * are nulled here; afterwards the holder's view fields stay null until it is bound again.
     */
    protected void unbind(T target) {
      target.icon = null;
      target.line1View = null;
      target.line2View = null;
      canvasView.setOnClickListener(null);
      target.canvasLayout = null;
      target.clippingLayout = null;
      target.shadowView = null;
      target.imageView = null;
      target.textureView = null;
      target.buttonsLayout = null;
      button1View.setOnClickListener(null);
      target.button1View = null;
      button2View.setOnClickListener(null);
      target.button2View = null;
      button3View.setOnClickListener(null);
      target.button3View = null;
      button4View.setOnClickListener(null);
      target.button4View = null;
      envelopeView.setOnClickListener(null);
      target.envelopeLayout = null;
      target.addressView = null;
    }
  }
}
