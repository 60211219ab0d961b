/*
 * Dagger factory that produces DiscountedPaywallViewModel_AssistedFactory objects from eight
 * dependency providers. It keeps the providers, and get() forwards them unresolved to newInstance,
 * so each get() builds a new assisted factory while no dependency object is created until that
 * factory's create(data) runs. The chain is get() to newInstance() to the assisted factory
 * constructor, and later create(data) calls get() on each provider. create() and newInstance() are
 * static, letting callers build either the Dagger factory or the assisted factory directly.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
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
    "rawtypes"
})
public final class DiscountedPaywallViewModel_AssistedFactory_Factory implements Factory<DiscountedPaywallViewModel_AssistedFactory> {
  // The eight provider fields are set once in the constructor and keep the same order as the
  // constructor, create() and newInstance() parameters, which is the order the assisted factory
  // expects.
  private final Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider;

  private final Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  // Only stores the providers; nothing is resolved or checked for null here.
  public DiscountedPaywallViewModel_AssistedFactory_Factory(
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider) {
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
  public DiscountedPaywallViewModel_AssistedFactory get() {
    // Passes the Provider objects themselves, not their values, so repeated get() calls give
    // distinct assisted factories that share the same providers.
    return newInstance(membershipPaymentUseCaseProvider, membershipCostCalculationUseCaseProvider, paymentRepositoryRefactoredProvider, formatterProvider, subscriptionRepositoryProvider, analyticsProvider, getUsedPremiumFeaturesUseCaseProvider, productRepositoryProvider);
  }

  // Unlike PaywallV3ViewModel_AssistedFactory_Factory.create(), which returns one shared instance,
  // this builds a new Dagger factory on each call, because each one carries its own set of
  // providers.
  public static DiscountedPaywallViewModel_AssistedFactory_Factory create(
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider) {
    return new DiscountedPaywallViewModel_AssistedFactory_Factory(membershipPaymentUseCaseProvider, membershipCostCalculationUseCaseProvider, paymentRepositoryRefactoredProvider, formatterProvider, subscriptionRepositoryProvider, analyticsProvider, getUsedPremiumFeaturesUseCaseProvider, productRepositoryProvider);
  }

  // Builds the assisted factory without a Dagger factory instance; its parameters drop the
  // Provider suffix to match the assisted factory's constructor names, but they are still
  // Providers.
  public static DiscountedPaywallViewModel_AssistedFactory newInstance(
      Provider<MembershipPaymentUseCase> membershipPaymentUseCase,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<PayWallV3StringFormatter> formatter,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepository,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCase,
      Provider<ProductRepositoryRefactored> productRepository) {
    // The assisted factory constructor takes the providers in this same order, and because all
    // eight types differ, a misordered argument fails at compile time.
    return new DiscountedPaywallViewModel_AssistedFactory(membershipPaymentUseCase, membershipCostCalculationUseCase, paymentRepositoryRefactored, formatter, subscriptionRepository, analytics, getUsedPremiumFeaturesUseCase, productRepository);
  }
}
