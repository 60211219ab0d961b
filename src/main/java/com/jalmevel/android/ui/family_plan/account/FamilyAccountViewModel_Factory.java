/*
 * Builds FamilyAccountViewModel instances for the dependency graph from four providers: the
 * subscription, account and analytics repositories and the family-plan analytics interactor.
 * create wraps the providers in a factory. get takes one value from each provider on every call
 * and passes them to newInstance, which runs the view model constructor. The factory holds
 * providers rather than values, so whether each get sees fresh or shared dependencies depends on
 * how each provider is scoped.
 */
package com.jalmevel.android.ui.family_plan.account;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor;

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
public final class FamilyAccountViewModel_Factory implements Factory<FamilyAccountViewModel> {
  // Providers are stored and resolved only in get, so building the factory creates none of the
  // dependencies.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider;

  public FamilyAccountViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.familyPlanAnalyticsInteractorProvider = familyPlanAnalyticsInteractorProvider;
  }

  // Reads the providers in constructor-argument order and returns a new view model on every call,
  // because nothing is cached here.
  @Override
  public FamilyAccountViewModel get() {
    return newInstance(subscriptionRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsRepositoryProvider.get(), familyPlanAnalyticsInteractorProvider.get());
  }

  public static FamilyAccountViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider) {
    return new FamilyAccountViewModel_Factory(subscriptionRepositoryProvider, accountRepositoryProvider, analyticsRepositoryProvider, familyPlanAnalyticsInteractorProvider);
  }

  // Constructs the view model directly from dependencies the caller already holds, without going
  // through providers.
  public static FamilyAccountViewModel newInstance(SubscriptionRepository subscriptionRepository,
      AccountRepository accountRepository, AnalyticsRepository analyticsRepository,
      FamilyPlanAnalyticsInteractor familyPlanAnalyticsInteractor) {
    return new FamilyAccountViewModel(subscriptionRepository, accountRepository, analyticsRepository, familyPlanAnalyticsInteractor);
  }
}
