/*
 * Supplies IncentiveOfferUseCase instances to Dagger from providers of the legacy
 * SubscriptionRepository and AccountRepository. get() resolves both, subscription repository
 * first, and passes them to newInstance. newInstance calls the use case constructor in that same
 * order, and create is a static equivalent of the constructor.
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
public final class IncentiveOfferUseCase_Factory implements Factory<IncentiveOfferUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public IncentiveOfferUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IncentiveOfferUseCase get() {
    // Both providers are consulted again on every call; a null provider passed to the constructor
    // only fails here, with a NullPointerException, since nothing checks it earlier.
    return newInstance(subscriptionRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static IncentiveOfferUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new IncentiveOfferUseCase_Factory(subscriptionRepositoryProvider, accountRepositoryProvider);
  }

  // Direct entry point for callers that already hold both repositories.
  public static IncentiveOfferUseCase newInstance(
      SubscriptionRepository subscriptionRepository, AccountRepository accountRepository) {
    return new IncentiveOfferUseCase(subscriptionRepository, accountRepository);
  }
}
