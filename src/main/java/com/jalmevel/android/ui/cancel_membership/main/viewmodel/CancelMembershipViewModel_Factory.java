/*
 * Builds CancelMembershipViewModel from a legacy SubscriptionRepository and a
 * SubscriptionRepositoryRefactored. Both providers are stored at construction. Each get() takes
 * one value from each provider in constructor order and passes them to newInstance. Whether the
 * repositories are shared or new therefore depends on how each provider is scoped, not on this
 * class.
 */
package com.jalmevel.android.ui.cancel_membership.main.viewmodel;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelMembershipViewModel_Factory implements Factory<CancelMembershipViewModel> {
  /**
   * The provider is kept unresolved, so no repository is created until get() runs.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  public CancelMembershipViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
  }

  @Override
  public CancelMembershipViewModel get() {
    return newInstance(subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get());
  }

  public static CancelMembershipViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider) {
    return new CancelMembershipViewModel_Factory(subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider);
  }

  /**
   * Static path that skips the providers, so callers that already hold both repositories can build
   * the view model directly. The argument order matches the view model constructor.
   */
  public static CancelMembershipViewModel newInstance(
      SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored) {
    return new CancelMembershipViewModel(subscriptionRepository, subscriptionRepositoryRefactored);
  }
}
