/*
 * ButterKnife binder for the confirmation screen. It looks up the credits text view and stores it
 * in the screen's field, then wires debounced click listeners on the done and send-again views to
 * onDoneClick and onSendAgainClick. The returned unbinder keeps the two clicked views so it can
 * later clear their listeners and the field.
 */
package com.jalmevel.android.ui.canvas.confirmation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class CanvasConfirmationControlsScreen$$ViewBinder<T extends CanvasConfirmationControlsScreen> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the quoted
    // description names the member in that error.
    view = finder.findRequiredView(source, R.id.cv_confirmation_credits, "field 'creditsView'");
    target.creditsView = finder.castView(view, R.id.cv_confirmation_credits, "field 'creditsView'");
    view = finder.findRequiredView(source, R.id.cv_confirmation_done, "method 'onDoneClick'");
    // The done view has no field on the screen, so the unbinder holds it in order to remove the
    // listener in unbind.
    unbinder.doneView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cv_confirmation_send_again, "method 'onSendAgainClick'");
    unbinder.sendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendAgainClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CanvasConfirmationControlsScreen> implements Unbinder {
    private T target;

    View doneView;

    View sendAgainView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding is one-shot: target is nulled afterwards, so a second call throws here instead
      // of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable cleanup step reached only through the final unbind() above, which guards against
     * repeats.
     */
    protected void unbind(T target) {
      target.creditsView = null;

      doneView.setOnClickListener(null);
      sendAgainView.setOnClickListener(null);
    }
  }
}
