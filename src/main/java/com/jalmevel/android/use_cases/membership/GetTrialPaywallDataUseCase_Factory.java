/*
 * Supplies GetTrialPaywallDataUseCase instances to Dagger from a single provider of
 * SubscriptionRepositoryRefactored: get() resolves that provider and passes the result to
 * newInstance, which calls the use case constructor.
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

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
public final class GetTrialPaywallDataUseCase_Factory implements Factory<GetTrialPaywallDataUseCase> {
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public GetTrialPaywallDataUseCase_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetTrialPaywallDataUseCase get() {
    // The provider is asked again on each call, so this factory holds no instance of its own; a
    // null provider would throw NullPointerException here rather than at construction.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static GetTrialPaywallDataUseCase_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new GetTrialPaywallDataUseCase_Factory(subscriptionRepositoryProvider);
  }

  public static GetTrialPaywallDataUseCase newInstance(
      SubscriptionRepositoryRefactored subscriptionRepository) {
    return new GetTrialPaywallDataUseCase(subscriptionRepository);
  }
}
