/*
 * Connects AndroidPayActivity to its layout for ButterKnife. bind looks up four required screen
 * views and the back button in source, casts each screen view to its field's type and assigns it,
 * and sends back-button clicks to onBackButtonClick. The returned InnerUnbinder keeps the target
 * and the back-button view so that unbind can later null the fields and remove the listener.
 */
package com.jalmevel.android.ui.payment.android_pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.payment.android_pay.credits_choose.AndroidPayCreditsChooseScreen;
import com.jalmevel.android.ui.payment.android_pay.credits_confirm.AndroidPayCreditsConfirmScreen;
import com.jalmevel.android.ui.payment.android_pay.products_choose.AndroidPayProductsChooseScreen;
import com.jalmevel.android.ui.payment.android_pay.products_confirm.AndroidPayProductsConfirmScreen;

public class AndroidPayActivity$$ViewBinder<T extends com.jalmevel.android.ui.payment.android_pay.AndroidPayActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, using the string to name the field in the
    // message. castView then checks the view's class, so a layout that swaps in another view type
    // fails here at bind time.
    view = finder.findRequiredView(source, R.id.ap_credits_choose, "field 'creditsChooseScreen'");
    target.creditsChooseScreen = (AndroidPayCreditsChooseScreen) finder.castView(view, R.id.ap_credits_choose, "field 'creditsChooseScreen'");
    view = finder.findRequiredView(source, R.id.ap_credits_confirm, "field 'creditsConfirmScreen'");
    target.creditsConfirmScreen = (AndroidPayCreditsConfirmScreen) finder.castView(view, R.id.ap_credits_confirm, "field 'creditsConfirmScreen'");
    view = finder.findRequiredView(source, R.id.ap_products_choose, "field 'productsChooseScreen'");
    target.productsChooseScreen = (AndroidPayProductsChooseScreen) finder.castView(view, R.id.ap_products_choose, "field 'productsChooseScreen'");
    view = finder.findRequiredView(source, R.id.ap_products_confirm, "field 'productsConfirmScreen'");
    target.productsConfirmScreen = (AndroidPayProductsConfirmScreen) finder.castView(view, R.id.ap_products_confirm, "field 'productsConfirmScreen'");
    view = finder.findRequiredView(source, R.id.ap_back_button, "method 'onBackButtonClick'");
    unbinder.backButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onBackButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply an InnerUnbinder that clears extra bindings in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmevel.android.ui.payment.android_pay.AndroidPayActivity> implements Unbinder {
    private T target;

    /**
     * Kept so unbind can detach the click listener, because the target has no field for this view.
     */
    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly what bind set: the four screen fields and the back-button listener.
     */
    protected void unbind(T target) {
      target.creditsChooseScreen = null;
      target.creditsConfirmScreen = null;
      target.productsChooseScreen = null;
      target.productsConfirmScreen = null;
      backButtonView.setOnClickListener(null);
    }
  }
}
