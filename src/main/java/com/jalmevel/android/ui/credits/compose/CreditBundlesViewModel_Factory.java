/*
 * Builds CreditBundlesViewModel from eight dependencies: the screen-state use case, the refactored
 * subscription repository, the paywall use case, TermsURLUtil, the payment and credits
 * repositories, and the purchase and main-screen analytics interactors. The constructor stores one
 * provider for each dependency. get() resolves all eight, left to right, and passes them to
 * newInstance, which calls the view model constructor in the same order. create() wraps the
 * constructor, and newInstance serves callers that already hold the dependencies.
 */
package com.jalmevel.android.ui.credits.compose;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.credits.GetCreditBundlesScreenStateUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase;
import com.jalmevel.android.utils.TermsURLUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditBundlesViewModel_Factory implements Factory<CreditBundlesViewModel> {
  /**
   * Each provider is kept unresolved, so no dependency is created until get() is called. Each
   * get() calls every provider again, so whether a dependency is shared across view models depends
   * on how that provider is scoped.
   */
  private final Provider<GetCreditBundlesScreenStateUseCase> getCreditBundlesScreenStateUseCaseProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider;

  /**
   * TermsURLUtil sits between the use cases and the repositories, and the constructor, create and
   * newInstance all keep it in that position.
   */
  private final Provider<TermsURLUtil> termsURLUtilProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * The credits dependency is the legacy CreditsRepository, taken alongside the refactored
   * subscription repository.
   */
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider;

  /**
   * The parameter order fixes the field order that get() uses. The constructor does no validation,
   * so a null provider only shows up as a NullPointerException on the first get().
   */
  public CreditBundlesViewModel_Factory(
      Provider<GetCreditBundlesScreenStateUseCase> getCreditBundlesScreenStateUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider,
      Provider<TermsURLUtil> termsURLUtilProvider, Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider) {
    this.getCreditBundlesScreenStateUseCaseProvider = getCreditBundlesScreenStateUseCaseProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.membershipPaywallUseCaseProvider = membershipPaywallUseCaseProvider;
    this.termsURLUtilProvider = termsURLUtilProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.mainScreenAnalyticsInteractorProvider = mainScreenAnalyticsInteractorProvider;
  }

  @Override
  public CreditBundlesViewModel get() {
    // getCreditBundlesScreenStateUseCase is resolved first and mainScreenAnalyticsInteractor last.
    // If a provider throws, the providers after it are not called and no view model is returned.
    return newInstance(getCreditBundlesScreenStateUseCaseProvider.get(), subscriptionRepositoryRefactoredProvider.get(), membershipPaywallUseCaseProvider.get(), termsURLUtilProvider.get(), paymentRepositoryProvider.get(), creditsRepositoryProvider.get(), purchaseAnalyticsInteractorProvider.get(), mainScreenAnalyticsInteractorProvider.get());
  }

  /**
   * Static wrapper over the constructor with the same parameter list, returning a new factory on
   * each call.
   */
  public static CreditBundlesViewModel_Factory create(
      Provider<GetCreditBundlesScreenStateUseCase> getCreditBundlesScreenStateUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider,
      Provider<TermsURLUtil> termsURLUtilProvider, Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider) {
    return new CreditBundlesViewModel_Factory(getCreditBundlesScreenStateUseCaseProvider, subscriptionRepositoryRefactoredProvider, membershipPaywallUseCaseProvider, termsURLUtilProvider, paymentRepositoryProvider, creditsRepositoryProvider, purchaseAnalyticsInteractorProvider, mainScreenAnalyticsInteractorProvider);
  }

  /**
   * Skips the providers entirely and passes each argument straight into the CreditBundlesViewModel
   * constructor in this order.
   */
  public static CreditBundlesViewModel newInstance(
      GetCreditBundlesScreenStateUseCase getCreditBundlesScreenStateUseCase,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      MembershipPaywallUseCase membershipPaywallUseCase, TermsURLUtil termsURLUtil,
      PaymentRepository paymentRepository, CreditsRepository creditsRepository,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      MainScreenAnalyticsInteractor mainScreenAnalyticsInteractor) {
    return new CreditBundlesViewModel(getCreditBundlesScreenStateUseCase, subscriptionRepositoryRefactored, membershipPaywallUseCase, termsURLUtil, paymentRepository, creditsRepository, purchaseAnalyticsInteractor, mainScreenAnalyticsInteractor);
  }
}
