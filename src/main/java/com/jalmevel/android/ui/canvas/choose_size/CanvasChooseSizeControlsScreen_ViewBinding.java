/*
 * Binds the screen's slider and blurb fields and its next-button click to views found under a
 * source view, and clears them again in unbind. Binding runs on the UI thread, and unbind works
 * once per binding.
 */
package com.jalmevel.android.ui.canvas.choose_size;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;
import com.jalmevel.android.views.seekbar.CanvasSizeSeekBar;

public class CanvasChooseSizeControlsScreen_ViewBinding implements Unbinder {
  private CanvasChooseSizeControlsScreen target;

  private View view7f0a02ea;

  @UiThread
  public CanvasChooseSizeControlsScreen_ViewBinding(CanvasChooseSizeControlsScreen target) {
    // Uses the screen itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public CanvasChooseSizeControlsScreen_ViewBinding(final CanvasChooseSizeControlsScreen target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view has this ID or it has another type; the quoted string names the field in
    // that error message.
    target.slider = Utils.findRequiredViewAsType(source, R.id.cv_choose_size_slider, "field 'slider'", CanvasSizeSeekBar.class);
    target.blurb = Utils.findRequiredViewAsType(source, R.id.cv_choose_size_blurb, "field 'blurb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_choose_size_next, "method 'onNextClick'");
    view7f0a02ea = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap does not call onNextClick twice.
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
    CanvasChooseSizeControlsScreen target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.blurb = null;

    view7f0a02ea.setOnClickListener(null);
    view7f0a02ea = null;
  }
}
