/*
 * Dagger factory for ReferFriendViewModel. It holds one Provider each for the promotions,
 * analytics, subscription and account repositories. get() resolves all four on every call and
 * forwards them to newInstance, which invokes the view model constructor, so every request yields
 * a new view model. create is the static entry the component uses to build the factory from its
 * Providers. newInstance can be called directly when the repositories are already at hand. Sharing
 * of repository instances is decided by the Providers' scopes, not by anything in this class.
 */
package com.jalmevel.android.ui.referfriend;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReferFriendViewModel_Factory implements Factory<ReferFriendViewModel> {
  // Stored unresolved; no repository is touched until get() runs, so building the factory has no
  // side effects on the repositories.
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public ReferFriendViewModel_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ReferFriendViewModel get() {
    // Argument order must match ReferFriendViewModel's constructor. The four get() calls run left
    // to right, and an exception from any of them stops construction.
    return newInstance(promotionsRepositoryProvider.get(), analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static ReferFriendViewModel_Factory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ReferFriendViewModel_Factory(promotionsRepositoryProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, accountRepositoryProvider);
  }

  public static ReferFriendViewModel newInstance(PromotionsRepository promotionsRepository,
      AnalyticsRepository analyticsRepository, SubscriptionRepository subscriptionRepository,
      AccountRepository accountRepository) {
    // Passes its arguments straight through without checking them, so a null repository reaches
    // the constructor as is.
    return new ReferFriendViewModel(promotionsRepository, analyticsRepository, subscriptionRepository, accountRepository);
  }
}
