/*
 * Wires PCConfirmationControlsScreen's views. It finds the credits text view and the done and
 * send-again views in the given source, stores the text view in the screen's creditsView field,
 * and attaches debounced click listeners that call onDoneClick and onSendAgainClick. The returned
 * unbinder keeps the two clickable views so that unbind() can remove their listeners and clear
 * creditsView.
 */
package com.jalmevel.android.ui.postcard.confirmation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

@SuppressWarnings("ALL")
public class PCConfirmationControlsScreen$$ViewBinder<T extends PCConfirmationControlsScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PCConfirmationControlsScreen$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source; the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.pc_confirmation_credits, "field 'creditsView'");
    target.creditsView = finder.castView(view, R.id.pc_confirmation_credits, "field 'creditsView'");
    view = finder.findRequiredView(source, R.id.pc_confirmation_done, "method 'onDoneClick'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pc_confirmation_send_again, "method 'onSendAgainClick'");
    unbinder.sendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendAgainClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PCConfirmationControlsScreen> implements Unbinder {
    private T target;

    View doneView;

    View sendAgainView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.creditsView = null;

      // The clickable views are held by the unbinder because the screen keeps no fields for them.
      doneView.setOnClickListener(null);
      sendAgainView.setOnClickListener(null);
    }
  }
}
