/*
 * Creates MembershipExplanationViewModel instances: get asks the stored SubscriptionRepository
 * provider for a value and passes it to newInstance. Every get call builds a new view model, but
 * whether the repositories are shared depends on the provider.
 */
package com.jalmevel.android.ui.member_tab.membership_explanation;

import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipExplanationViewModel_Factory implements Factory<MembershipExplanationViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public MembershipExplanationViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public MembershipExplanationViewModel get() {
    // The repository is fetched at the moment of this call, not when the factory is built.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static MembershipExplanationViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new MembershipExplanationViewModel_Factory(subscriptionRepositoryProvider);
  }

  public static MembershipExplanationViewModel newInstance(
      SubscriptionRepository subscriptionRepository) {
    // newInstance takes a ready repository, so callers that already hold one can skip the
    // provider.
    return new MembershipExplanationViewModel(subscriptionRepository);
  }
}
