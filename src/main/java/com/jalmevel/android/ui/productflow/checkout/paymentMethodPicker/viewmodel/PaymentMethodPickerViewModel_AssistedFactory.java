package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds a PaymentMethodPickerViewModel from two flags given at call time, plus dependencies taken
 * from the graph.
 */
public final class PaymentMethodPickerViewModel_AssistedFactory implements PaymentMethodPickerViewModel.Factory {
  /**
   * Dependencies are held as Providers, so they are resolved on each create() call rather than
   * when this factory is built.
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

  @Override
  public PaymentMethodPickerViewModel create(boolean isMembershipFlow, boolean isLegacyProductFlow) {
    // The flags come first, in the order the view model's constructor declares. Swapping the two
    // booleans still compiles but mixes up the membership and legacy flows.
    return new PaymentMethodPickerViewModel(isMembershipFlow, isLegacyProductFlow, getPaymentMethodsUseCase.get(), selectPaymentMethodUseCase.get(), paymentRepository.get(), analytics.get());
  }
}
