/*
 * Binds PaymentFragment's view fields from its layout, wires three click handlers, and undoes both
 * on unbind. bind looks up each required view by id, casts it to the field's type and assigns it.
 * For the switch-cards, pay and PayPal views it also records the view on the InnerUnbinder and
 * installs a click listener that calls the matching fragment method. The returned InnerUnbinder
 * may be unbound only once, and unbinding clears every field and detaches the listeners it
 * recorded.
 */
package com.jalmevel.android.ui.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.payment.card.CreditCardScreen;
import com.jalmevel.android.ui.payment.card.TokenisedCardScreen;

public class PaymentFragment$$ViewBinder<T extends PaymentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the quoted text names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.payment_credit_card, "field 'cardScreen'");
    target.cardScreen = (CreditCardScreen) finder.castView(view, R.id.payment_credit_card, "field 'cardScreen'");
    view = finder.findRequiredView(source, R.id.payment_tokenised_card, "field 'tokenisedCardScreen'");
    target.tokenisedCardScreen = (TokenisedCardScreen) finder.castView(view, R.id.payment_tokenised_card, "field 'tokenisedCardScreen'");
    view = finder.findRequiredView(source, R.id.payment_credit_info, "field 'paymentInfo'");
    target.paymentInfo = (TextView) finder.castView(view, R.id.payment_credit_info, "field 'paymentInfo'");
    view = finder.findRequiredView(source, R.id.payment_hint, "field 'hint'");
    target.hint = (TextView) finder.castView(view, R.id.payment_hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.payment_switch_cards, "field 'switchCards' and method 'onSwitchCardClick'");
    target.switchCards = (TextView) finder.castView(view, R.id.payment_switch_cards, "field 'switchCards'");
    // Kept so unbind can remove this listener even after the fragment's own field has been nulled.
    unbinder.switchCardsView = view;
    // The debounced listener forwards the click to the fragment's handler. target is final so the
    // anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCardClick();
      }
    });
    view = finder.findRequiredView(source, R.id.payment_buttons, "field 'buttons'");
    target.buttons = (LinearLayout) finder.castView(view, R.id.payment_buttons, "field 'buttons'");
    view = finder.findRequiredView(source, R.id.payment_progress_layout, "field 'progress'");
    target.progress = (LinearLayout) finder.castView(view, R.id.payment_progress_layout, "field 'progress'");
    view = finder.findRequiredView(source, R.id.payment_progress_message, "field 'progressMessage'");
    target.progressMessage = (TextView) finder.castView(view, R.id.payment_progress_message, "field 'progressMessage'");
    view = finder.findRequiredView(source, R.id.payment_pay_button, "field 'payButton' and method 'onPayClick'");
    target.payButton = (TextView) finder.castView(view, R.id.payment_pay_button, "field 'payButton'");
    unbinder.payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.payment_android_pay_button, "field 'androidPayButton'");
    target.androidPayButton = (TextView) finder.castView(view, R.id.payment_android_pay_button, "field 'androidPayButton'");
    view = finder.findRequiredView(source, R.id.payment_paypal_button, "field 'paypalButton' and method 'onPayPalClick'");
    target.paypalButton = (TextView) finder.castView(view, R.id.payment_paypal_button, "field 'paypalButton'");
    unbinder.paypalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPalClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaymentFragment> implements Unbinder {
    /**
     * Non-null until the first unbind; null marks the bindings as already cleared.
     */
    private T target;

    View switchCardsView;

    View payButtonView;

    View paypalButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind set them and detaches the three stored click
     * listeners, so the views no longer reach the fragment through those listeners.
     */
    protected void unbind(T target) {
      target.cardScreen = null;
      target.tokenisedCardScreen = null;
      target.paymentInfo = null;
      target.hint = null;
      switchCardsView.setOnClickListener(null);
      target.switchCards = null;
      target.buttons = null;
      target.progress = null;
      target.progressMessage = null;
      payButtonView.setOnClickListener(null);
      target.payButton = null;
      target.androidPayButton = null;
      paypalButtonView.setOnClickListener(null);
      target.paypalButton = null;
    }
  }
}
