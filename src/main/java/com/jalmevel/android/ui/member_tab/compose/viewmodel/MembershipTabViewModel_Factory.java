/*
 * Builds a new MembershipTabViewModel each time get is called, for dependency injection. The
 * constructor, or the static create, stores eight providers without calling them. Each get call
 * asks every provider for a value once and passes the eight values to newInstance, which calls the
 * view model constructor. The factory caches nothing, so repeated get calls return distinct view
 * models; whether their dependencies are shared depends only on what each provider returns.
 */
package com.jalmevel.android.ui.member_tab.compose.viewmodel;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipTabViewModel_Factory implements Factory<MembershipTabViewModel> {
  /**
   * Each dependency is kept as a provider rather than a resolved object, so nothing is looked up
   * when the factory is built; lookup happens on every get.
   */
  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  private final Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  private final Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider;

  public MembershipTabViewModel_Factory(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.getThemeProductsUseCaseProvider = getThemeProductsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.mainScreenAnalyticsInteractorProvider = mainScreenAnalyticsInteractorProvider;
  }

  @Override
  public MembershipTabViewModel get() {
    // Java evaluates the arguments left to right, so the account repository is fetched first. If
    // any provider throws, the later providers are never called and no view model is created.
    return newInstance(accountRepositoryProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), paymentRepositoryProvider.get(), formatterProvider.get(), getThemeProductsUseCaseProvider.get(), analyticsProvider.get(), mainScreenAnalyticsInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no checks. A null provider is accepted here and
   * only fails with an exception when get calls it.
   */
  public static MembershipTabViewModel_Factory create(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider) {
    return new MembershipTabViewModel_Factory(accountRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, paymentRepositoryProvider, formatterProvider, getThemeProductsUseCaseProvider, analyticsProvider, mainScreenAnalyticsInteractorProvider);
  }

  /**
   * Takes dependencies that are already resolved and forwards them unchanged. The view model's
   * constructor is called only here, so a change to its parameter list must be matched here, in
   * get and in the provider fields.
   */
  public static MembershipTabViewModel newInstance(
      AccountRepositoryRefactored accountRepository,
      SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      PaymentRepository paymentRepository, PayWallV3StringFormatter formatter,
      GetThemeProductsUseCase getThemeProductsUseCase,
      FreeTrialPayWallV3AnalyticsInteractor analytics,
      MainScreenAnalyticsInteractor mainScreenAnalyticsInteractor) {
    return new MembershipTabViewModel(accountRepository, subscriptionRepository, subscriptionRepositoryRefactored, paymentRepository, formatter, getThemeProductsUseCase, analytics, mainScreenAnalyticsInteractor);
  }
}
