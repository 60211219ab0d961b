/*
 * Binds the confirm screen's amount text, two layouts and progress text to an
 * AndroidPayCreditsConfirmScreen, and wires debouncing click listeners on the pay button and the
 * container background. bind() fails through findRequiredView if any id is absent. The returned
 * unbinder keeps the two clickable views so unbind() can remove their listeners after clearing the
 * target's fields. A second unbind() throws.
 */
package com.jalmevel.android.ui.payment.android_pay.credits_confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class AndroidPayCreditsConfirmScreen$$ViewBinder<T extends AndroidPayCreditsConfirmScreen> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.ap_credits_amount, "field 'amountTextView'");
    target.amountTextView = (TextView) finder.castView(view, R.id.ap_credits_amount, "field 'amountTextView'");
    view = (View) finder.findRequiredView(source, R.id.ap_credits_progress_layout, "field 'progressLayout'");
    target.progressLayout = (LinearLayout) finder.castView(view, R.id.ap_credits_progress_layout, "field 'progressLayout'");
    view = (View) finder.findRequiredView(source, R.id.ap_credits_main_layout, "field 'mainLayout'");
    target.mainLayout = (LinearLayout) finder.castView(view, R.id.ap_credits_main_layout, "field 'mainLayout'");
    view = (View) finder.findRequiredView(source, R.id.ap_credits_progress_text, "field 'progressText'");
    target.progressText = (TextView) finder.castView(view, R.id.ap_credits_progress_text, "field 'progressText'");
    // The pay button is kept on the unbinder because its click goes to onPayClick and it has no
    // field on the target.
    view = (View) finder.findRequiredView(source, R.id.ap_credits_pay_button, "method 'onPayClick'");
    unbinder.payView = view;
    // Debouncing stops a fast double tap from posting two pay events and resetting the progress
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayClick();
      }
    });
    // The root container gets the background click. Taps that land on it go to onBackgroundClick.
    view = (View) finder.findRequiredView(source, R.id.container, "method 'onBackgroundClick'");
    unbinder.backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return an InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AndroidPayCreditsConfirmScreen> implements Unbinder {
    private T target;

    View payView;

    View backgroundView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null target is the marker that the bindings are already cleared, so a repeated call
     * throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the four bound fields and detaches both listeners. The target's layout views stay as
     * they are.
     */
    protected void unbind(T target) {
      target.amountTextView = null;
      target.progressLayout = null;
      target.mainLayout = null;
      target.progressText = null;

      payView.setOnClickListener(null);
      backgroundView.setOnClickListener(null);
    }
  }
}
