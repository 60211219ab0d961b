/*
 * Builds PaymentMethodPickerViewModel instances for Dagger from four providers: saved state, the
 * use cases that get and select payment methods, and the paywall analytics interactor. The
 * constructor stores the providers. Each get() call resolves all four and hands them to
 * newInstance, which passes them to the view model constructor in the same order. create is a
 * static alias for the constructor.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel;

import androidx.lifecycle.SavedStateHandle;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentMethodPickerViewModel_Factory implements Factory<PaymentMethodPickerViewModel> {
  // Supplies the SavedStateHandle that is passed as the first constructor argument of the view
  // model.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider;

  // Supplies the FreeTrialPayWallV3AnalyticsInteractor that the view model receives as its
  // analytics argument.
  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  public PaymentMethodPickerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.selectPaymentMethodUseCaseProvider = selectPaymentMethodUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaymentMethodPickerViewModel get() {
    // Each provider is asked again on every call, so the view model receives fresh or shared
    // instances according to each binding's own scope. The arguments follow the view model
    // constructor's order, with saved state first and analytics last.
    return newInstance(savedStateHandleProvider.get(), getPaymentMethodsUseCaseProvider.get(), selectPaymentMethodUseCaseProvider.get(), analyticsProvider.get());
  }

  public static PaymentMethodPickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider) {
    // A new factory is built on each call. Unlike the key factory's holder, no instance is shared
    // here.
    return new PaymentMethodPickerViewModel_Factory(savedStateHandleProvider, getPaymentMethodsUseCaseProvider, selectPaymentMethodUseCaseProvider, analyticsProvider);
  }

  public static PaymentMethodPickerViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      SelectPaymentMethodUseCase selectPaymentMethodUseCase,
      FreeTrialPayWallV3AnalyticsInteractor analytics) {
    return new PaymentMethodPickerViewModel(savedStateHandle, getPaymentMethodsUseCase, selectPaymentMethodUseCase, analytics);
  }
}
