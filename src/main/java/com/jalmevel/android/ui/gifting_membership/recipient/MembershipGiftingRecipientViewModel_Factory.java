/*
 * Creates a MembershipGiftingRecipientViewModel from three repositories: promotions, subscriptions
 * and accounts. The factory instance stores three providers. On each get() it resolves all three
 * and passes them to newInstance, which constructs a new view model. The static create() builds
 * that instance form, and newInstance serves callers that already hold the repositories.
 */
package com.jalmevel.android.ui.gifting_membership.recipient;

import com.jalmevel.android.repositories.legacy.AccountRepository;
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
public final class MembershipGiftingRecipientViewModel_Factory implements Factory<MembershipGiftingRecipientViewModel> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Only stores the providers, and none of them is resolved until get() runs.
   */
  public MembershipGiftingRecipientViewModel_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public MembershipGiftingRecipientViewModel get() {
    // The providers are resolved in constructor order: promotions, then subscription, then
    // account. If one throws, the providers after it are not asked and no view model is built.
    return newInstance(promotionsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static MembershipGiftingRecipientViewModel_Factory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MembershipGiftingRecipientViewModel_Factory(promotionsRepositoryProvider, subscriptionRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * The argument order matches the view model constructor, and the three parameter types differ,
   * so swapping two of them is a compile error.
   */
  public static MembershipGiftingRecipientViewModel newInstance(
      PromotionsRepository promotionsRepository, SubscriptionRepository subscriptionRepository,
      AccountRepository accountRepository) {
    return new MembershipGiftingRecipientViewModel(promotionsRepository, subscriptionRepository, accountRepository);
  }
}
