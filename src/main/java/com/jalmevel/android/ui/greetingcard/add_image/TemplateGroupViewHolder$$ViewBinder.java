/*
 * Binds a TemplateGroupViewHolder's image and title fields to views looked up by resource id in
 * the source, and routes clicks on the group layout to onGroupClick through a debouncing listener.
 * bind returns an InnerUnbinder that keeps the layout view so it can later detach that listener
 * and null both fields.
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

public class TemplateGroupViewHolder$$ViewBinder<T extends TemplateGroupViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.template_group_image, "field 'image'");
    target.image = finder.castView(view, R.id.template_group_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.template_group_title, "field 'title'");
    target.title = finder.castView(view, R.id.template_group_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.template_group_layout, "method 'onGroupClick'");
    // The holder has no field for this layout, so the unbinder keeps it to remove the click
    // listener later.
    unbinder.groupLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGroupClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TemplateGroupViewHolder> implements Unbinder {
    private T target;

    View groupLayout;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image = null;
      target.title = null;
      groupLayout.setOnClickListener(null);
    }
  }
}
