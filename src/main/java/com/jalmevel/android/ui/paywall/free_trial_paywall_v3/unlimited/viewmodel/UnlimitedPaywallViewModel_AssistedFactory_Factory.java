/*
 * Supplies UnlimitedPaywallViewModel_AssistedFactory objects to Dagger's injection graph. It holds
 * the seven dependency providers the assisted factory needs and forwards the providers themselves
 * rather than their values, so building a factory resolves nothing. get delegates to the static
 * newInstance, which can also be called without an instance of this class. create is the static
 * entry point for building this Factory, and each get call returns a new assisted factory object.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.UnlimitedPaywallAnalyticsInteractor;
import com.jalmevel.android.use_cases.membership.GetUnlimitedPaywallDataUseCase;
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
    "SpellCheckingInspection"
})
public final class UnlimitedPaywallViewModel_AssistedFactory_Factory implements Factory<UnlimitedPaywallViewModel_AssistedFactory> {
  // There is one provider per assisted factory dependency, and the seven fields follow the
  // parameter order of the UnlimitedPaywallViewModel_AssistedFactory constructor.
  private final Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractorProvider;

  private final Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCaseProvider;

  private final Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public UnlimitedPaywallViewModel_AssistedFactory_Factory(
      Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractorProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCaseProvider,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.unlimitedPaywallAnalyticsInteractorProvider = unlimitedPaywallAnalyticsInteractorProvider;
    this.membershipCostCalculationUseCaseProvider = membershipCostCalculationUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.getUnlimitedPaywallDataUseCaseProvider = getUnlimitedPaywallDataUseCaseProvider;
    this.membershipPaymentUseCaseProvider = membershipPaymentUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  // Builds a fresh assisted factory on every call and caches nothing, so any sharing of one
  // factory must come from how this Factory is bound.
  @Override
  public UnlimitedPaywallViewModel_AssistedFactory get() {
    // Passes the Provider objects rather than provider.get(), because the assisted factory's
    // constructor takes providers and defers resolution to its own create.
    return newInstance(unlimitedPaywallAnalyticsInteractorProvider, membershipCostCalculationUseCaseProvider, paymentRepositoryRefactoredProvider, getUnlimitedPaywallDataUseCaseProvider, membershipPaymentUseCaseProvider, formatterProvider, subscriptionRepositoryProvider);
  }

  // A static route to the public constructor, with every argument kept in the same position.
  public static UnlimitedPaywallViewModel_AssistedFactory_Factory create(
      Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractorProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCaseProvider,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new UnlimitedPaywallViewModel_AssistedFactory_Factory(unlimitedPaywallAnalyticsInteractorProvider, membershipCostCalculationUseCaseProvider, paymentRepositoryRefactoredProvider, getUnlimitedPaywallDataUseCaseProvider, membershipPaymentUseCaseProvider, formatterProvider, subscriptionRepositoryProvider);
  }

  // Kept static so code that already holds the providers can build the assisted factory without
  // first making this Factory. Within this class it is the only place the assisted factory's
  // constructor is called.
  public static UnlimitedPaywallViewModel_AssistedFactory newInstance(
      Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractor,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCase,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCase,
      Provider<PayWallV3StringFormatter> formatter,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepository) {
    return new UnlimitedPaywallViewModel_AssistedFactory(unlimitedPaywallAnalyticsInteractor, membershipCostCalculationUseCase, paymentRepositoryRefactored, getUnlimitedPaywallDataUseCase, membershipPaymentUseCase, formatter, subscriptionRepository);
  }
}
