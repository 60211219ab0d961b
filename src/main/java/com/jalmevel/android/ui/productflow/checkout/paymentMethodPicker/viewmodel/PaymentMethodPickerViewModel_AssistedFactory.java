/*
 * Builds a PaymentMethodPickerViewModel from injected providers plus a membership flag chosen by
 * the caller. The constructor only stores four providers. Each create call pulls objects from the
 * get-payment-methods, select-payment-method and analytics providers. It also wraps the flag in a
 * new SavedStateHandle under the key is_membership_flow, which is where the view model reads it.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PaymentMethodPickerViewModel_AssistedFactory {
  /**
   * Providers, not instances, are held, so each view model gets whatever its provider yields when
   * create runs rather than an object captured when this factory was built.
   */
  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCase;

  private final Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCase;

  private final Provider<PaymentRepositoryRefactored> paymentRepository;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics;

  @Inject
  public PaymentMethodPickerViewModel_AssistedFactory(
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCase,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepository,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics) {
    this.getPaymentMethodsUseCase = getPaymentMethodsUseCase;
    this.selectPaymentMethodUseCase = selectPaymentMethodUseCase;
    this.paymentRepository = paymentRepository;
    this.analytics = analytics;
  }

  /**
   * Each call builds a new view model, so two calls with the same flags give two separate
   * instances with separate saved state.
   */
  public PaymentMethodPickerViewModel create(boolean isMembershipFlow, boolean isLegacyProductFlow) {
    // The view model reads only the membership flag, from its saved state; isLegacyProductFlow
    // is no longer taken.
    return new PaymentMethodPickerViewModel(new SavedStateHandle(Collections.singletonMap("is_membership_flow", isMembershipFlow)), getPaymentMethodsUseCase.get(), selectPaymentMethodUseCase.get(), analytics.get());
  }
}
