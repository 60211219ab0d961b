/*
 * Assembles MembershipPaywallViewModel from thirteen dependencies: the saved-state handle,
 * analytics, the subscription, payment, product and credits repositories, the membership cost and
 * payment use cases, the Stripe setup-token and payment-method selection use cases, the string
 * formatter and the used-premium-features use case. create() stores one provider per dependency,
 * and get() resolves all thirteen and forwards them to newInstance, which calls the ViewModel
 * constructor. The factory holds only provider references, so each dependency's lifetime is
 * decided by its binding, not here.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationSuspendUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaymentSuspendUseCase;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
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
public final class MembershipPaywallViewModel_Factory implements Factory<MembershipPaywallViewModel> {
  // Each field pairs with one constructor parameter and one newInstance argument. Adding a
  // dependency means changing the field, the constructor, create(), get() and newInstance, all at
  // the same position.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  // This is the refactored payment repository, a separate type from the legacy PaymentRepository
  // held in paymentRepositoryProvider. The ViewModel receives both, in the fourth and tenth slots.
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<MembershipCostCalculationSuspendUseCase> membershipCostCalculationUseCaseProvider;

  private final Provider<MembershipPaymentSuspendUseCase> membershipPaymentUseCaseProvider;

  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider;

  private final Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  // CreditsRepository also comes from the legacy package and is the last argument everywhere.
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  // Only stores references and calls no provider, so building the factory resolves nothing. Any
  // failure from a dependency appears later, in get().
  public MembershipPaywallViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<MembershipCostCalculationSuspendUseCase> membershipCostCalculationUseCaseProvider,
      Provider<MembershipPaymentSuspendUseCase> membershipPaymentUseCaseProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider) {
    // Assignment order here does not matter, but get(), create() and newInstance must keep the
    // constructor's parameter order.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.membershipCostCalculationUseCaseProvider = membershipCostCalculationUseCaseProvider;
    this.membershipPaymentUseCaseProvider = membershipPaymentUseCaseProvider;
    this.getStripePaymentMethodSetupTokenUseCaseProvider = getStripePaymentMethodSetupTokenUseCaseProvider;
    this.selectPaymentMethodUseCaseProvider = selectPaymentMethodUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.getUsedPremiumFeaturesUseCaseProvider = getUsedPremiumFeaturesUseCaseProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
  }

  @Override
  public MembershipPaywallViewModel get() {
    // Arguments evaluate left to right, so the providers are asked in parameter order,
    // SavedStateHandle first and CreditsRepository last. For example, if the fifth provider
    // throws, the first four have already produced values and the remaining eight are never asked.
    // Each successful call constructs a new ViewModel.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), subscriptionRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), membershipCostCalculationUseCaseProvider.get(), membershipPaymentUseCaseProvider.get(), getStripePaymentMethodSetupTokenUseCaseProvider.get(), selectPaymentMethodUseCaseProvider.get(), formatterProvider.get(), paymentRepositoryProvider.get(), getUsedPremiumFeaturesUseCaseProvider.get(), productRepositoryProvider.get(), creditsRepositoryProvider.get());
  }

  // Static counterpart to the constructor, taking the same thirteen providers in the same order.
  // It adds no caching, so every call returns a separate factory.
  public static MembershipPaywallViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<MembershipCostCalculationSuspendUseCase> membershipCostCalculationUseCaseProvider,
      Provider<MembershipPaymentSuspendUseCase> membershipPaymentUseCaseProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider) {
    return new MembershipPaywallViewModel_Factory(savedStateHandleProvider, analyticsProvider, subscriptionRepositoryProvider, paymentRepositoryRefactoredProvider, membershipCostCalculationUseCaseProvider, membershipPaymentUseCaseProvider, getStripePaymentMethodSetupTokenUseCaseProvider, selectPaymentMethodUseCaseProvider, formatterProvider, paymentRepositoryProvider, getUsedPremiumFeaturesUseCaseProvider, productRepositoryProvider, creditsRepositoryProvider);
  }

  // Lets callers that already hold resolved dependencies build the ViewModel directly. Several
  // parameters have similar names (paymentRepository versus paymentRepositoryRefactored,
  // membershipCostCalculationUseCase versus membershipPaymentUseCase), so match them by type and
  // position when editing.
  public static MembershipPaywallViewModel newInstance(SavedStateHandle savedStateHandle,
      FreeTrialPayWallV3AnalyticsInteractor analytics,
      SubscriptionRepositoryRefactored subscriptionRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      MembershipCostCalculationSuspendUseCase membershipCostCalculationUseCase,
      MembershipPaymentSuspendUseCase membershipPaymentUseCase,
      GetStripePaymentMethodSetupTokenUseCase getStripePaymentMethodSetupTokenUseCase,
      SelectPaymentMethodUseCase selectPaymentMethodUseCase, PayWallV3StringFormatter formatter,
      PaymentRepository paymentRepository,
      GetUsedPremiumFeaturesUseCase getUsedPremiumFeaturesUseCase,
      ProductRepositoryRefactored productRepository, CreditsRepository creditsRepository) {
    return new MembershipPaywallViewModel(savedStateHandle, analytics, subscriptionRepository, paymentRepositoryRefactored, membershipCostCalculationUseCase, membershipPaymentUseCase, getStripePaymentMethodSetupTokenUseCase, selectPaymentMethodUseCase, formatter, paymentRepository, getUsedPremiumFeaturesUseCase, productRepository, creditsRepository);
  }
}
