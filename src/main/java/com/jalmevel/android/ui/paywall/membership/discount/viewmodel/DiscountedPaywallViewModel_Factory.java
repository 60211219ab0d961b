/*
 * Builds DiscountedPaywallViewModel instances from nine providers: a SavedStateHandle, three
 * membership use cases, three repositories, a string formatter and an analytics interactor. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * get() runs. get() pulls one value from each provider and hands all of them to newInstance.
 * newInstance is the single place that calls the view model's constructor, so its argument order
 * must follow that constructor's parameter order. Every get() call builds a new view model,
 * although the dependencies passed in may be shared if their bindings are scoped.
 */
package com.jalmevel.android.ui.paywall.membership.discount.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase;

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
public final class DiscountedPaywallViewModel_Factory implements Factory<DiscountedPaywallViewModel> {
  // Providers are stored rather than resolved values, so building the factory creates no
  // dependencies and each get() asks for them again.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider;

  private final Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  public DiscountedPaywallViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.membershipPaymentUseCaseProvider = membershipPaymentUseCaseProvider;
    this.membershipCostCalculationUseCaseProvider = membershipCostCalculationUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.formatterProvider = formatterProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.getUsedPremiumFeaturesUseCaseProvider = getUsedPremiumFeaturesUseCaseProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public DiscountedPaywallViewModel get() {
    // Java evaluates the arguments left to right, so providers are called in field order. If one
    // throws, the providers before it have already run, no view model is built, and the exception
    // reaches the caller of get(). All nine parameter types differ, so a reordering mistake here
    // fails to compile instead of passing a value to the wrong parameter at runtime.
    return newInstance(savedStateHandleProvider.get(), membershipPaymentUseCaseProvider.get(), membershipCostCalculationUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), formatterProvider.get(), subscriptionRepositoryProvider.get(), analyticsProvider.get(), getUsedPremiumFeaturesUseCaseProvider.get(), productRepositoryProvider.get());
  }

  public static DiscountedPaywallViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider) {
    // This does the same as the constructor, but gives callers a static entry point for building
    // the factory from its nine providers.
    return new DiscountedPaywallViewModel_Factory(savedStateHandleProvider, membershipPaymentUseCaseProvider, membershipCostCalculationUseCaseProvider, paymentRepositoryRefactoredProvider, formatterProvider, subscriptionRepositoryProvider, analyticsProvider, getUsedPremiumFeaturesUseCaseProvider, productRepositoryProvider);
  }

  // This can be used without any providers, for example with ready-made dependencies in a test. It
  // performs no checks of its own, so every argument, null included, goes straight to the view
  // model constructor.
  public static DiscountedPaywallViewModel newInstance(SavedStateHandle savedStateHandle,
      MembershipPaymentUseCase membershipPaymentUseCase,
      MembershipCostCalculationUseCase membershipCostCalculationUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      PayWallV3StringFormatter formatter, SubscriptionRepositoryRefactored subscriptionRepository,
      FreeTrialPayWallV3AnalyticsInteractor analytics,
      GetUsedPremiumFeaturesUseCase getUsedPremiumFeaturesUseCase,
      ProductRepositoryRefactored productRepository) {
    return new DiscountedPaywallViewModel(savedStateHandle, membershipPaymentUseCase, membershipCostCalculationUseCase, paymentRepositoryRefactored, formatter, subscriptionRepository, analytics, getUsedPremiumFeaturesUseCase, productRepository);
  }
}
