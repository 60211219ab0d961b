/*
 * Wires PCTemplatesViewHolder to its item layout. It looks up four required views by id, casts
 * them into the holder's fields, and attaches a debounced click listener on the template layout
 * that calls onTemplateClicked. The returned InnerUnbinder keeps that clickable view so unbind can
 * later clear the fields and remove the listener.
 */
package com.jalmevel.android.ui.postcard.add_image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class PCTemplatesViewHolder$$ViewBinder<T extends PCTemplatesViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout ids
    // must match these.
    view = finder.findRequiredView(source, R.id.pc_template_image, "field 'image'");
    target.image = finder.castView(view, R.id.pc_template_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.pc_template_selected, "field 'selected'");
    target.selected = finder.castView(view, R.id.pc_template_selected, "field 'selected'");
    view = finder.findRequiredView(source, R.id.pc_template_rotate, "field 'rotate'");
    target.rotate = finder.castView(view, R.id.pc_template_rotate, "field 'rotate'");
    view = finder.findRequiredView(source, R.id.pc_template_title, "field 'title'");
    target.title = finder.castView(view, R.id.pc_template_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pc_template_layout, "method 'onTemplateClicked'");
    // Kept so unbind can detach the listener without looking the view up again.
    unbinder.templateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTemplateClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PCTemplatesViewHolder> implements Unbinder {
    private T target;

    View templateLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: target is nulled after the first call, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image = null;
      target.selected = null;
      target.rotate = null;
      target.title = null;

      // Removing the listener stops a later tap from calling into a holder whose view fields are
      // already null.
      templateLayoutView.setOnClickListener(null);
    }
  }
}
