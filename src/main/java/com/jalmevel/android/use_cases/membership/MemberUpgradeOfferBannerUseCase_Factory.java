/*
 * Supplies MemberUpgradeOfferBannerUseCase instances to Dagger from the same pair of legacy
 * repositories as the incentive offer factory: a SubscriptionRepository and an AccountRepository,
 * each from its own provider. get() resolves them in that order and forwards them through
 * newInstance to the use case constructor, while create only wraps the constructor.
 */
package com.jalmevel.android.use_cases.membership;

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
public final class MemberUpgradeOfferBannerUseCase_Factory implements Factory<MemberUpgradeOfferBannerUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  // Stored as a provider so the account repository is looked up on each get() call, not once when
  // the factory is made.
  private final Provider<AccountRepository> accountRepositoryProvider;

  public MemberUpgradeOfferBannerUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public MemberUpgradeOfferBannerUseCase get() {
    return newInstance(subscriptionRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static MemberUpgradeOfferBannerUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MemberUpgradeOfferBannerUseCase_Factory(subscriptionRepositoryProvider, accountRepositoryProvider);
  }

  public static MemberUpgradeOfferBannerUseCase newInstance(
      SubscriptionRepository subscriptionRepository, AccountRepository accountRepository) {
    // Parameter order here must stay in step with the use case constructor, with the subscription
    // repository first.
    return new MemberUpgradeOfferBannerUseCase(subscriptionRepository, accountRepository);
  }
}
