/*
 * Connects RegisterPaymentCardScreen's views to its handler methods through ButterKnife. The
 * constructor finds each view by id, gives the scan button a debounced click listener and gives
 * five card fields TextWatchers that forward only afterTextChanged. It keeps each view and watcher
 * in a field so unbind can remove exactly those listeners and drop the references.
 */
package com.jalmevel.android.ui.payment.add.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public final class RegisterPaymentCardScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RegisterPaymentCardScreen target;

  private View view2131362129;

  private View view2131362213;

  private TextWatcher view2131362213TextWatcher;

  private View view2131362209;

  private TextWatcher view2131362209TextWatcher;

  private View view2131362210;

  private TextWatcher view2131362210TextWatcher;

  private View view2131362207;

  private TextWatcher view2131362207TextWatcher;

  private View view2131362220;

  private TextWatcher view2131362220TextWatcher;

  @UiThread
  public RegisterPaymentCardScreen_ViewBinding(RegisterPaymentCardScreen target) {
    // Uses the target itself as the root for the view lookups, so the screen must be a View
    // holding these ids.
    this(target, target);
  }

  @UiThread
  public RegisterPaymentCardScreen_ViewBinding(final RegisterPaymentCardScreen target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the string names the handler in that
    // failure's message.
    view = Utils.findRequiredView(source, R.id.scan_card_button, "method 'scanCardClicked'");
    view2131362129 = view;
    // The debouncing listener ignores clicks that come in quick succession, so one tap starts only
    // one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_number, "method 'onCardNumberChanged'");
    view2131362213 = view;
    // Only afterTextChanged forwards, so the handler gets the whole Editable once per change,
    // whether it was typed or set in code.
    view2131362213TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onCardNumberChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view2131362213TextWatcher);
    view = Utils.findRequiredView(source, R.id.expiry_month, "method 'onExpiryMonthChanged'");
    view2131362209 = view;
    view2131362209TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onExpiryMonthChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view2131362209TextWatcher);
    // The expiry year field follows the same pattern as the other card fields, calling
    // onExpiryYearChanged.
    view = Utils.findRequiredView(source, R.id.expiry_year, "method 'onExpiryYearChanged'");
    view2131362210 = view;
    view2131362210TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onExpiryYearChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view2131362210TextWatcher);
    view = Utils.findRequiredView(source, R.id.cvv, "method 'onCvvChanged'");
    view2131362207 = view;
    view2131362207TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onCvvChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view2131362207TextWatcher);
    // The post code is the last watched field, and unbind removes its watcher last as well.
    view = Utils.findRequiredView(source, R.id.post_code, "method 'onPostCodeChanged'");
    view2131362220 = view;
    view2131362220TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onPostCodeChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view2131362220TextWatcher);
  }

  @Override
  public void unbind() {
    // Clearing the bindings twice throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners before nulling the fields stops callbacks into a screen that is no
    // longer bound.
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
    ((TextView) view2131362213).removeTextChangedListener(view2131362213TextWatcher);
    view2131362213TextWatcher = null;
    view2131362213 = null;
    ((TextView) view2131362209).removeTextChangedListener(view2131362209TextWatcher);
    view2131362209TextWatcher = null;
    view2131362209 = null;
    ((TextView) view2131362210).removeTextChangedListener(view2131362210TextWatcher);
    view2131362210TextWatcher = null;
    view2131362210 = null;
    ((TextView) view2131362207).removeTextChangedListener(view2131362207TextWatcher);
    view2131362207TextWatcher = null;
    view2131362207 = null;
    ((TextView) view2131362220).removeTextChangedListener(view2131362220TextWatcher);
    view2131362220TextWatcher = null;
    view2131362220 = null;
  }
}
