/*
 * Produces ChangeMembershipUseCase objects from five collaborators: refactored subscription and
 * account repositories, a GetProductContentUseCase, PaymentPrefs and a
 * PurchaseAnalyticsInteractor. Each get() resolves all five providers in the order the fields are
 * declared and passes the results by position to newInstance. MembershipCheckoutUseCase_Factory in
 * this package takes a Provider<ChangeMembershipUseCase>, and this class, being a Dagger Factory,
 * can fill that slot, so building a checkout use case can run through this get() as well.
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No instance is cached here; each get() builds a new ChangeMembershipUseCase along with a new
 * request to every provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeMembershipUseCase_Factory implements Factory<ChangeMembershipUseCase> {
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  /**
   * Unlike its neighbours, this dependency is another use case rather than a repository or
   * preference store.
   */
  private final Provider<GetProductContentUseCase> getProductContentUseCaseProvider;

  private final Provider<PaymentPrefs> paymentPrefsProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  public ChangeMembershipUseCase_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.getProductContentUseCaseProvider = getProductContentUseCaseProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
  }

  @Override
  public ChangeMembershipUseCase get() {
    // Providers are resolved left to right in the same order as the constructor parameters; a
    // throwing provider stops the chain before the later ones are asked.
    return newInstance(subscriptionRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get(), getProductContentUseCaseProvider.get(), paymentPrefsProvider.get(), purchaseAnalyticsInteractorProvider.get());
  }

  public static ChangeMembershipUseCase_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    return new ChangeMembershipUseCase_Factory(subscriptionRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, getProductContentUseCaseProvider, paymentPrefsProvider, purchaseAnalyticsInteractorProvider);
  }

  /**
   * Binding is by position only: the parameters named prefs and interactor receive the
   * PaymentPrefs and PurchaseAnalyticsInteractor, and this order must stay aligned with the
   * ChangeMembershipUseCase constructor.
   */
  public static ChangeMembershipUseCase newInstance(
      SubscriptionRepositoryRefactored subscriptionRepository,
      AccountRepositoryRefactored accountRepository, GetProductContentUseCase getProductContentUseCase,
      PaymentPrefs prefs, PurchaseAnalyticsInteractor interactor) {
    return new ChangeMembershipUseCase(subscriptionRepository, accountRepository, getProductContentUseCase, prefs, interactor);
  }
}
