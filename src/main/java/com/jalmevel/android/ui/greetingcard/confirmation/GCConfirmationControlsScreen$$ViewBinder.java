/*
 * Binds the credits text view and attaches debounced click listeners to the done and send-again
 * buttons. These call `onDoneClick` and `onSendAgainClick` on the screen. The returned unbinder
 * nulls the credits field, detaches both listeners and throws if it is used a second time.
 */
package com.jalmevel.android.ui.greetingcard.confirmation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class GCConfirmationControlsScreen$$ViewBinder<T extends GCConfirmationControlsScreen> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Throws with the quoted description if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.gc_confirmation_credits, "field 'creditsView'");
        target.creditsView = finder.castView(view, R.id.gc_confirmation_credits, "field 'creditsView'");
        view = finder.findRequiredView(source, R.id.gc_confirmation_done, "method 'onDoneClick'");
        // Stored so `unbind` can remove this button's listener.
        unbinder.doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDoneClick();
            }
        });
        view = finder.findRequiredView(source, R.id.gc_confirmation_send_again, "method 'onSendAgainClick'");
        unbinder.sendAgainView = view;
        // Debouncing means a rapid double tap sends one send-again action instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSendAgainClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends GCConfirmationControlsScreen> implements Unbinder {
        View doneView;
        View sendAgainView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a repeat call, since `target` is nulled after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.creditsView = null;

            // Relies on `bind` having set both button fields; they are assigned there
            // unconditionally.
            doneView.setOnClickListener(null);
            sendAgainView.setOnClickListener(null);
        }
    }
}
