/*
 * Builds FreeTrialPayWallV3AnalyticsInteractor instances for Dagger from five dependency
 * providers: an analytics sender, the legacy account and subscription repositories, and the
 * refactored subscription and product repositories. The component gets a factory through create,
 * which only stores the providers. Each get call resolves all five providers and passes the
 * results to newInstance, which calls the interactor constructor. newInstance can also be called
 * directly with ready objects, skipping the providers entirely.
 */
package com.jalmevel.android.ui.paywall.membership;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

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
public final class FreeTrialPayWallV3AnalyticsInteractor_Factory implements Factory<FreeTrialPayWallV3AnalyticsInteractor> {
  // Providers are kept rather than resolved values, so dependencies are fetched only when get
  // runs, not when the factory is built.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public FreeTrialPayWallV3AnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  // Each call resolves the providers in constructor-argument order and constructs a fresh
  // interactor. Nothing is cached here, so any sharing of instances depends on how the providers
  // themselves are bound.
  @Override
  public FreeTrialPayWallV3AnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get(), accountRepositoryProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get());
  }

  // Static entry point the component uses; it only stores the five providers, and none of them is
  // queried until get.
  public static FreeTrialPayWallV3AnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new FreeTrialPayWallV3AnalyticsInteractor_Factory(analyticsSenderProvider, accountRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, productRepositoryRefactoredProvider);
  }

  // Passes its arguments positionally to the interactor constructor with no checks, so a null
  // argument reaches the constructor unchanged.
  public static FreeTrialPayWallV3AnalyticsInteractor newInstance(
      AnalyticsSender analyticsSender, AccountRepository accountRepository,
      SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new FreeTrialPayWallV3AnalyticsInteractor(analyticsSender, accountRepository, subscriptionRepository, subscriptionRepositoryRefactored, productRepositoryRefactored);
  }
}
