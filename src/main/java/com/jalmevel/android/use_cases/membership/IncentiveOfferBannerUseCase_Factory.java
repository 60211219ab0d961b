/*
 * Supplies IncentiveOfferBannerUseCase instances to Dagger from a provider of the legacy
 * SubscriptionRepository, resolving it inside get() and passing it through newInstance to the use
 * case constructor.
 */
package com.jalmevel.android.use_cases.membership;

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
public final class IncentiveOfferBannerUseCase_Factory implements Factory<IncentiveOfferBannerUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public IncentiveOfferBannerUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public IncentiveOfferBannerUseCase get() {
    // Resolved per call, so the factory keeps no use case or repository of its own between calls.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static IncentiveOfferBannerUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new IncentiveOfferBannerUseCase_Factory(subscriptionRepositoryProvider);
  }

  public static IncentiveOfferBannerUseCase newInstance(
      SubscriptionRepository subscriptionRepository) {
    // Also usable directly when a repository is already at hand, bypassing the provider.
    return new IncentiveOfferBannerUseCase(subscriptionRepository);
  }
}
