/*
 * Creates UnlimitedPaywallAnalyticsInteractor objects for the injection graph from an
 * AnalyticsSender and an AccountRepositoryRefactored. Unlike a factory that forwards providers,
 * get resolves both dependencies at once and passes the values to newInstance, which calls the
 * interactor's constructor.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnlimitedPaywallAnalyticsInteractor_Factory implements Factory<UnlimitedPaywallAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  public UnlimitedPaywallAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  /**
   * Static entry point that only stores the two providers; nothing is resolved until get.
   */
  public static UnlimitedPaywallAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    return new UnlimitedPaywallAnalyticsInteractor_Factory(analyticsSenderProvider, accountRepositoryRefactoredProvider);
  }

  /**
   * Lets callers build an interactor from values they already hold, without going through the
   * providers.
   */
  public static UnlimitedPaywallAnalyticsInteractor newInstance(
      AnalyticsSender analyticsSender, AccountRepositoryRefactored accountRepositoryRefactored) {
    return new UnlimitedPaywallAnalyticsInteractor(analyticsSender, accountRepositoryRefactored);
  }

  @Override
  public UnlimitedPaywallAnalyticsInteractor get() {
    // Resolves the sender before the repository, then builds a fresh interactor on each call. Any
    // reuse comes from scoping outside this class.
    return newInstance(analyticsSenderProvider.get(), accountRepositoryRefactoredProvider.get());
  }
}
