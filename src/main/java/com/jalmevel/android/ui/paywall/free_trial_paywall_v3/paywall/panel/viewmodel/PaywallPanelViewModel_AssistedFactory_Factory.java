/*
 * Supplies PaywallPanelViewModel_AssistedFactory objects to Dagger. Like
 * PaywallV3Coordinator_Factory, it stores eleven providers at construction and builds a new object
 * on every get(). Here, though, get() passes the Provider objects themselves rather than values
 * taken from them, so none of the eleven dependencies is resolved when the assisted factory is
 * built. Resolution waits until the assisted factory's create(handle), which calls get() on each
 * provider every time a view model is made. The static create and newInstance methods are two
 * entry points: one wraps providers in this factory, the other builds the assisted factory
 * directly.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Because get() always constructs, two get() calls give two distinct assisted factories that still
 * share the same eleven provider objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaywallPanelViewModel_AssistedFactory_Factory implements Factory<PaywallPanelViewModel_AssistedFactory> {
  /**
   * The eleven fields mirror the assisted factory's constructor parameters in order. Adding a
   * dependency there means adding a field, a constructor parameter, and an argument in get, create
   * and newInstance here.
   */
  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  private final Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider;

  private final Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Only stores references. No provider is called, so a provider that would throw does not do so
   * here.
   */
  public PaywallPanelViewModel_AssistedFactory_Factory(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.membershipPaymentUseCaseProvider = membershipPaymentUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.membershipCostCalculationUseCaseProvider = membershipCostCalculationUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.getStripePaymentMethodSetupTokenUseCaseProvider = getStripePaymentMethodSetupTokenUseCaseProvider;
    this.selectPaymentMethodUseCaseProvider = selectPaymentMethodUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaywallPanelViewModel_AssistedFactory get() {
    // Making no get() calls here keeps building the assisted factory free of provider work. For
    // example, if two view models are later created from one assisted factory, that costs
    // twenty-two provider calls in total, eleven per create(handle), and none at this point.
    return newInstance(accountRepositoryProvider, membershipPaymentUseCaseProvider, paymentRepositoryRefactoredProvider, membershipCostCalculationUseCaseProvider, formatterProvider, analyticsProvider, subscriptionRepositoryProvider, productRepositoryProvider, getStripePaymentMethodSetupTokenUseCaseProvider, selectPaymentMethodUseCaseProvider, paymentRepositoryProvider);
  }

  /**
   * Static counterpart of the constructor. Each parameter has a distinct type, so a misordered
   * call fails to compile.
   */
  public static PaywallPanelViewModel_AssistedFactory_Factory create(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PaywallPanelViewModel_AssistedFactory_Factory(accountRepositoryProvider, membershipPaymentUseCaseProvider, paymentRepositoryRefactoredProvider, membershipCostCalculationUseCaseProvider, formatterProvider, analyticsProvider, subscriptionRepositoryProvider, productRepositoryProvider, getStripePaymentMethodSetupTokenUseCaseProvider, selectPaymentMethodUseCaseProvider, paymentRepositoryProvider);
  }

  /**
   * Builds the assisted factory from providers the caller already has, bypassing this Factory. The
   * result behaves the same as one returned by get().
   */
  public static PaywallPanelViewModel_AssistedFactory newInstance(
      Provider<AccountRepositoryRefactored> accountRepository,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase,
      Provider<PayWallV3StringFormatter> formatter,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepository,
      Provider<ProductRepositoryRefactored> productRepository,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCase,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCase,
      Provider<PaymentRepository> paymentRepository) {
    // The arguments are handed on unchanged, so the assisted factory holds these very Provider
    // objects.
    return new PaywallPanelViewModel_AssistedFactory(accountRepository, membershipPaymentUseCase, paymentRepositoryRefactored, membershipCostCalculationUseCase, formatter, analytics, subscriptionRepository, productRepository, getStripePaymentMethodSetupTokenUseCase, selectPaymentMethodUseCase, paymentRepository);
  }
}
