/*
 * A Dagger Factory that hands FeaturePaywallViewModel_AssistedFactory instances to the object
 * graph. It holds six Providers, one per collaborator, and get() forwards them unchanged to
 * newInstance, which passes them to the assisted factory's constructor. Only Providers are passed,
 * so building the assisted factory builds none of the collaborators; they are resolved later, when
 * create is called on it. The static create wraps providers into this Factory, and the static
 * newInstance builds the assisted factory directly for callers that already have the providers.
 */
package com.jalmevel.android.ui.productflow.featurepaywall.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class FeaturePaywallViewModel_AssistedFactory_Factory implements Factory<FeaturePaywallViewModel_AssistedFactory> {
  /**
   * The six fields match the assisted factory's constructor parameters one for one and in the same
   * order, which is the order get() and newInstance rely on.
   */
  private final Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractorProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCaseProvider;

  private final Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider;

  private final Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  public FeaturePaywallViewModel_AssistedFactory_Factory(
      Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractorProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCaseProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider) {
    this.unlimitedPaywallAnalyticsInteractorProvider = unlimitedPaywallAnalyticsInteractorProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.getUnlimitedPaywallDataUseCaseProvider = getUnlimitedPaywallDataUseCaseProvider;
    this.membershipCostCalculationUseCaseProvider = membershipCostCalculationUseCaseProvider;
    this.membershipPaymentUseCaseProvider = membershipPaymentUseCaseProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * This class caches nothing, so each call builds a new FeaturePaywallViewModel_AssistedFactory
   * that shares the same six providers with every earlier one.
   */
  @Override
  public FeaturePaywallViewModel_AssistedFactory get() {
    return newInstance(unlimitedPaywallAnalyticsInteractorProvider, paymentRepositoryRefactoredProvider, getUnlimitedPaywallDataUseCaseProvider, membershipCostCalculationUseCaseProvider, membershipPaymentUseCaseProvider, formatterProvider);
  }

  /**
   * Every parameter has a distinct Provider type, so passing two arguments in the wrong order
   * fails to compile instead of wiring the wrong dependency.
   */
  public static FeaturePaywallViewModel_AssistedFactory_Factory create(
      Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractorProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCaseProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider) {
    return new FeaturePaywallViewModel_AssistedFactory_Factory(unlimitedPaywallAnalyticsInteractorProvider, paymentRepositoryRefactoredProvider, getUnlimitedPaywallDataUseCaseProvider, membershipCostCalculationUseCaseProvider, membershipPaymentUseCaseProvider, formatterProvider);
  }

  /**
   * newInstance calls get() on none of the providers. Building an assisted factory this way
   * therefore cannot fail because a collaborator fails to construct; such a failure surfaces only
   * at create time.
   */
  public static FeaturePaywallViewModel_AssistedFactory newInstance(
      Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractor,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCase,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCase,
      Provider<PayWallV3StringFormatter> formatter) {
    return new FeaturePaywallViewModel_AssistedFactory(unlimitedPaywallAnalyticsInteractor, paymentRepositoryRefactored, getUnlimitedPaywallDataUseCase, membershipCostCalculationUseCase, membershipPaymentUseCase, formatter);
  }
}
