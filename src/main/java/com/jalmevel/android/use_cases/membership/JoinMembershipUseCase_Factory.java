/*
 * Supplies JoinMembershipUseCase with six collaborators, among them both the refactored and the
 * legacy subscription repository side by side. The rest are the refactored account repository,
 * GetProductContentUseCase, ReportOrderForRAFUseCase from the refer_friend use cases, and a
 * PurchaseAnalyticsInteractor. The factory only stores providers. Each get() resolves all six in
 * field order and passes them by position to newInstance, which constructs the use case. Keeping
 * the two subscription slots apart matters, since newInstance names them subscriptionRepository
 * and legacySubscriptionRepository.
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JoinMembershipUseCase_Factory implements Factory<JoinMembershipUseCase> {
  /**
   * Refactored subscription repository; it becomes the first constructor argument.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  /**
   * Legacy subscription repository from the legacy package; it goes second, right after the
   * refactored one, and must not be confused with it when the wiring is edited.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<GetProductContentUseCase> getProductContentUseCaseProvider;

  /**
   * This dependency is a use case from the refer_friend package rather than a repository.
   */
  private final Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  public JoinMembershipUseCase_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.getProductContentUseCaseProvider = getProductContentUseCaseProvider;
    this.reportOrderForRAFUseCaseProvider = reportOrderForRAFUseCaseProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
  }

  @Override
  public JoinMembershipUseCase get() {
    // Six providers are queried per call, left to right, and a fresh JoinMembershipUseCase is
    // returned each time.
    return newInstance(subscriptionRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), accountRepositoryRefactoredProvider.get(), getProductContentUseCaseProvider.get(), reportOrderForRAFUseCaseProvider.get(), purchaseAnalyticsInteractorProvider.get());
  }

  public static JoinMembershipUseCase_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    return new JoinMembershipUseCase_Factory(subscriptionRepositoryRefactoredProvider, subscriptionRepositoryProvider, accountRepositoryRefactoredProvider, getProductContentUseCaseProvider, reportOrderForRAFUseCaseProvider, purchaseAnalyticsInteractorProvider);
  }

  /**
   * The positional order here, refactored subscription before legacy subscription, then account,
   * product content, RAF reporting and analytics, must match the JoinMembershipUseCase constructor
   * exactly.
   */
  public static JoinMembershipUseCase newInstance(
      SubscriptionRepositoryRefactored subscriptionRepository,
      SubscriptionRepository legacySubscriptionRepository,
      AccountRepositoryRefactored accountRepository, GetProductContentUseCase getProductContentUseCase,
      ReportOrderForRAFUseCase reportOrderForRAFUseCase, PurchaseAnalyticsInteractor interactor) {
    return new JoinMembershipUseCase(subscriptionRepository, legacySubscriptionRepository, accountRepository, getProductContentUseCase, reportOrderForRAFUseCase, interactor);
  }
}
