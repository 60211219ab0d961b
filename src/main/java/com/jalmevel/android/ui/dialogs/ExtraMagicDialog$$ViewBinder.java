/*
 * Binds and clears the six view fields of ExtraMagicDialog for ButterKnife. bind looks up each
 * view by id in the given source, casts it to the field's type, stores it on the target, and
 * returns an unbinder that holds the target. That unbinder later nulls the same six fields, and
 * only once.
 */
package com.jalmevel.android.ui.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class ExtraMagicDialog$$ViewBinder<T extends ExtraMagicDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, quoting the field name in the
    // message. A layout missing any of these views therefore fails at bind time rather than at
    // first use.
    view = finder.findRequiredView(source, R.id.extra_magic_dialog_title, "field 'title'");
    target.title = finder.castView(view, R.id.extra_magic_dialog_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.extra_magic_dialog_details, "field 'details'");
    target.details = finder.castView(view, R.id.extra_magic_dialog_details, "field 'details'");
    view = finder.findRequiredView(source, R.id.extra_magic_success_dialog_done, "field 'successDoneButton'");
    target.successDoneButton = finder.castView(view, R.id.extra_magic_success_dialog_done, "field 'successDoneButton'");
    view = finder.findRequiredView(source, R.id.extra_magic_unsubscribe_button_container, "field 'unsubscribeButtonsContainer'");
    target.unsubscribeButtonsContainer = finder.castView(view, R.id.extra_magic_unsubscribe_button_container, "field 'unsubscribeButtonsContainer'");
    view = finder.findRequiredView(source, R.id.extra_magic_unsubscribe_ok, "field 'unsubscribeOkButton'");
    target.unsubscribeOkButton = finder.castView(view, R.id.extra_magic_unsubscribe_ok, "field 'unsubscribeOkButton'");
    view = finder.findRequiredView(source, R.id.extra_magic_unsubscribe_cancel, "field 'unsubscribeCancelButton'");
    target.unsubscribeCancelButton = finder.castView(view, R.id.extra_magic_unsubscribe_cancel, "field 'unsubscribeCancelButton'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ExtraMagicDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields and drops the target. A second call throws IllegalStateException instead
     * of touching the dialog again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.details = null;
      target.successDoneButton = null;
      target.unsubscribeButtonsContainer = null;
      target.unsubscribeOkButton = null;
      target.unsubscribeCancelButton = null;
    }
  }
}
