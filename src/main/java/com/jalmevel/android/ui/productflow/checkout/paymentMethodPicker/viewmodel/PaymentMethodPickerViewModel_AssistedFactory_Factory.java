/*
 * Lets Dagger produce PaymentMethodPickerViewModel_AssistedFactory instances from four providers.
 * The static create method wraps the providers in this Factory. get then delegates to newInstance,
 * which passes the same provider objects, not their values, into a new assisted factory. No
 * provider is called here, so the use cases and the analytics interactor are resolved only later,
 * when the assisted factory builds a view model.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodPickerViewModel_AssistedFactory_Factory implements Factory<PaymentMethodPickerViewModel_AssistedFactory> {
  /**
   * Kept as providers and forwarded unchanged, so every assisted factory returned by get shares
   * these four provider objects.
   */
  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  public PaymentMethodPickerViewModel_AssistedFactory_Factory(
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider) {
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.selectPaymentMethodUseCaseProvider = selectPaymentMethodUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new assisted factory on every call. This Factory caches nothing, so keeping a single
   * instance is up to the component that uses it.
   */
  @Override
  public PaymentMethodPickerViewModel_AssistedFactory get() {
    return newInstance(getPaymentMethodsUseCaseProvider, selectPaymentMethodUseCaseProvider, paymentRepositoryProvider, analyticsProvider);
  }

  /**
   * Only stores its arguments. A null provider is not checked here and fails only when the
   * assisted factory calls get on it while creating a view model.
   */
  public static PaymentMethodPickerViewModel_AssistedFactory_Factory create(
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider) {
    return new PaymentMethodPickerViewModel_AssistedFactory_Factory(getPaymentMethodsUseCaseProvider, selectPaymentMethodUseCaseProvider, paymentRepositoryProvider, analyticsProvider);
  }

  /**
   * Static, so callers that already hold providers can build the assisted factory without first
   * creating this Factory.
   */
  public static PaymentMethodPickerViewModel_AssistedFactory newInstance(
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCase,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepository,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics) {
    return new PaymentMethodPickerViewModel_AssistedFactory(getPaymentMethodsUseCase, selectPaymentMethodUseCase, paymentRepository, analytics);
  }
}
