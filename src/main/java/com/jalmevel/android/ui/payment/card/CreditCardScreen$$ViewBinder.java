/*
 * Butter Knife binding for CreditCardScreen. It looks up the five input fields and three image or
 * text views, assigns them to the screen's fields, and adds a TextWatcher to each input that
 * forwards afterTextChanged to the matching screen handler. The returned unbinder keeps each input
 * view with its watcher so unbind can remove the watchers and null every bound field. Unbinding a
 * second time throws.
 */
package com.jalmevel.android.ui.payment.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

// Generated code from Butter Knife. Do not modify!
public class CreditCardScreen$$ViewBinder<T extends CreditCardScreen> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view and watcher can be stored on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and handler in the error raised if the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.card_number, "field 'number' and method 'onCardNumberChanged'");
    target.number = finder.castView(view, R.id.card_number, "field 'number'");
    unbinder.numberView = view;
    ((TextView) view).addTextChangedListener(unbinder.numberViewTextWatcher = new TextWatcher() {
      // Only afterTextChanged forwards anything, matching the AFTER_TEXT_CHANGED callbacks
      // declared on the screen. The other two callbacks are empty.
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // This fires after every edit, including text the screen sets itself with setText.
        target.onCardNumberChanged(p0);
      }
    });
    // The expiry month is bound the same way as the card number, forwarding to
    // onExpiryMonthChanged.
    view = finder.findRequiredView(source, R.id.card_expiry_month, "field 'expiryMonth' and method 'onExpiryMonthChanged'");
    target.expiryMonth = finder.castView(view, R.id.card_expiry_month, "field 'expiryMonth'");
    unbinder.expiryMonthView = view;
    ((TextView) view).addTextChangedListener(unbinder.expiryMonthViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onExpiryMonthChanged(p0);
      }
    });
    // The expiry year is bound the same way, forwarding to onExpiryYearChanged.
    view = finder.findRequiredView(source, R.id.card_expiry_year, "field 'expiryYear' and method 'onExpiryYearChanged'");
    target.expiryYear = finder.castView(view, R.id.card_expiry_year, "field 'expiryYear'");
    unbinder.expiryYearView = view;
    ((TextView) view).addTextChangedListener(unbinder.expiryYearViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onExpiryYearChanged(p0);
      }
    });
    // The CVV is bound the same way, forwarding to onCvvChanged.
    view = finder.findRequiredView(source, R.id.card_cvv, "field 'cvv' and method 'onCvvChanged'");
    target.cvv = finder.castView(view, R.id.card_cvv, "field 'cvv'");
    unbinder.cvvView = view;
    ((TextView) view).addTextChangedListener(unbinder.cvvViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCvvChanged(p0);
      }
    });
    // The post code is bound the same way, forwarding to onPostCodeChanged.
    view = finder.findRequiredView(source, R.id.card_post_code, "field 'postCode' and method 'onPostCodeChanged'");
    target.postCode = finder.castView(view, R.id.card_post_code, "field 'postCode'");
    unbinder.postCodeView = view;
    ((TextView) view).addTextChangedListener(unbinder.postCodeViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPostCodeChanged(p0);
      }
    });
    // These three views get no listener, so the unbinder keeps no view reference for them.
    view = finder.findRequiredView(source, R.id.card_image, "field 'logo'");
    target.logo = finder.castView(view, R.id.card_image, "field 'logo'");
    view = finder.findRequiredView(source, R.id.card_not_supported, "field 'notSupported'");
    target.notSupported = finder.castView(view, R.id.card_not_supported, "field 'notSupported'");
    view = finder.findRequiredView(source, R.id.card_valid, "field 'valid'");
    target.valid = finder.castView(view, R.id.card_valid, "field 'valid'");
    return unbinder;
  }

  /**
   * This is a protected factory so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreditCardScreen> implements Unbinder {
    /**
     * The target is set to null once unbinding has run, which marks the bindings as cleared.
     */
    private T target;

    View numberView;

    View expiryMonthView;

    View expiryYearView;

    View cvvView;

    View postCodeView;

    TextWatcher numberViewTextWatcher;

    TextWatcher expiryMonthViewTextWatcher;

    TextWatcher expiryYearViewTextWatcher;

    TextWatcher cvvViewTextWatcher;

    TextWatcher postCodeViewTextWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds a null target and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) runs before the target reference is dropped.
      unbind(target);
      target = null;
    }

    /**
     * Each watcher is removed from the same view it was added to before the screen field is
     * nulled, so the screen stops holding its views.
     */
    protected void unbind(T target) {
      ((TextView) numberView).removeTextChangedListener(numberViewTextWatcher);
      target.number = null;

      ((TextView) expiryMonthView).removeTextChangedListener(expiryMonthViewTextWatcher);
      target.expiryMonth = null;

      ((TextView) expiryYearView).removeTextChangedListener(expiryYearViewTextWatcher);
      target.expiryYear = null;

      ((TextView) cvvView).removeTextChangedListener(cvvViewTextWatcher);
      target.cvv = null;

      ((TextView) postCodeView).removeTextChangedListener(postCodeViewTextWatcher);
      target.postCode = null;

      // These views had no watchers, so only their fields are cleared.
      target.logo = null;
      target.notSupported = null;
      target.valid = null;
    }
  }
}
