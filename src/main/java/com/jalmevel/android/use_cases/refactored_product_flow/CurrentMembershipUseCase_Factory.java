/*
 * Gives Dagger a CurrentMembershipUseCase built from one provider of SubscriptionRepository, a
 * type from the legacy repositories package. get() resolves that provider on each call and hands
 * the result to newInstance, which calls the constructor. create() and newInstance are static
 * shortcuts for building the factory or the use case directly.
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
public final class CurrentMembershipUseCase_Factory implements Factory<CurrentMembershipUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public CurrentMembershipUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public CurrentMembershipUseCase get() {
    // The repository is requested anew on every call; whether the same instance comes back depends
    // on the provider.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static CurrentMembershipUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new CurrentMembershipUseCase_Factory(subscriptionRepositoryProvider);
  }

  public static CurrentMembershipUseCase newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new CurrentMembershipUseCase(subscriptionRepository);
  }
}
