/*
 * Binds six TemplateViewHolder fields (image, selection marker, rotate arrow, title, downloading
 * text and progress bar) to views found by resource id in the source, and sends debounced clicks
 * on the template layout to onTemplateClicked. The returned InnerUnbinder keeps that layout view;
 * its unbind nulls all six fields and removes the click listener, and it may run only once.
 */
package com.jalmevel.android.ui.greetingcard.add_image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.CircleProgressBar;

public class TemplateViewHolder$$ViewBinder<T extends TemplateViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a description of the bound member, which the finder uses in its error
    // when a required view is missing.
    view = finder.findRequiredView(source, R.id.template_image, "field 'image'");
    target.image = finder.castView(view, R.id.template_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.template_selected, "field 'selected'");
    target.selected = finder.castView(view, R.id.template_selected, "field 'selected'");
    view = finder.findRequiredView(source, R.id.template_rotate, "field 'rotate'");
    target.rotate = finder.castView(view, R.id.template_rotate, "field 'rotate'");
    view = finder.findRequiredView(source, R.id.template_title, "field 'title'");
    target.title = finder.castView(view, R.id.template_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.template_downloading_text, "field 'downloading'");
    target.downloading = finder.castView(view, R.id.template_downloading_text, "field 'downloading'");
    view = finder.findRequiredView(source, R.id.template_progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.template_progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.template_layout, "method 'onTemplateClicked'");
    // Stored because the holder keeps no reference to this layout, yet unbind must detach its
    // listener.
    unbinder.templateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTemplateClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TemplateViewHolder> implements Unbinder {
    private T target;

    View templateLayout;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a repeated call throws rather than clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can override it to clear extra bindings; in the code shown,
     * this body is the only place the click listener is removed.
     */
    protected void unbind(T target) {
      target.image = null;
      target.selected = null;
      target.rotate = null;
      target.title = null;
      target.downloading = null;
      target.progress = null;
      templateLayout.setOnClickListener(null);
    }
  }
}
