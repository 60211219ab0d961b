/*
 * Supplies MembershipFeatureEnabledUseCase objects backed by a SubscriptionRepository from the
 * legacy repository package, obtained through a Provider. Dagger uses create to build the factory
 * and get to produce each instance, and newInstance does the construction.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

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
public final class MembershipFeatureEnabledUseCase_Factory implements Factory<MembershipFeatureEnabledUseCase> {
  // Unlike the other dependencies in this package, this one is the legacy SubscriptionRepository
  // rather than a Refactored repository.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public MembershipFeatureEnabledUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public MembershipFeatureEnabledUseCase get() {
    // Resolves the provider anew on every call and wraps the result in a fresh use case.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static MembershipFeatureEnabledUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new MembershipFeatureEnabledUseCase_Factory(subscriptionRepositoryProvider);
  }

  public static MembershipFeatureEnabledUseCase newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new MembershipFeatureEnabledUseCase(subscriptionRepository);
  }
}
