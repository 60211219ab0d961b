/*
 * Dagger factory that builds RatingViewModel from four providers: the account, subscription and
 * help-centre repositories and the rating modal analytics interactor. The providers are stored at
 * construction and resolved only when get() runs, which passes the four results to newInstance in
 * the constructor's parameter order. No scope is recorded, and each get() call constructs a new
 * view model.
 */
package com.jalmevel.android.ui.rating;

import com.jalmevel.android.repositories.HelpCentreRepository;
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
public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  /**
   * Held as providers rather than instances, so nothing is created until a view model is
   * requested.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<HelpCentreRepository> helpCentreRepositoryProvider;

  private final Provider<RatingModalAnalyticsInteractor> analyticsInteractorProvider;

  public RatingViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<HelpCentreRepository> helpCentreRepositoryProvider,
      Provider<RatingModalAnalyticsInteractor> analyticsInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.helpCentreRepositoryProvider = helpCentreRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RatingViewModel get() {
    // Providers are resolved left to right on every call; if any one throws, no view model is
    // built.
    return newInstance(accountRepositoryProvider.get(), subscriptionRepositoryProvider.get(), helpCentreRepositoryProvider.get(), analyticsInteractorProvider.get());
  }

  public static RatingViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<HelpCentreRepository> helpCentreRepositoryProvider,
      Provider<RatingModalAnalyticsInteractor> analyticsInteractorProvider) {
    return new RatingViewModel_Factory(accountRepositoryProvider, subscriptionRepositoryProvider, helpCentreRepositoryProvider, analyticsInteractorProvider);
  }

  /**
   * Argument order must match the RatingViewModel constructor, with the three repositories before
   * the analytics interactor.
   */
  public static RatingViewModel newInstance(AccountRepository accountRepository,
      SubscriptionRepository subscriptionRepository, HelpCentreRepository helpCentreRepository,
      RatingModalAnalyticsInteractor analyticsInteractor) {
    return new RatingViewModel(accountRepository, subscriptionRepository, helpCentreRepository, analyticsInteractor);
  }
}
