/*
 * Builds AddCreditNewAdapter objects from a SubscriptionRepositoryRefactored that a provider
 * supplies.
 */
package com.jalmevel.android.ui.credits.new_credits_screen;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddCreditNewAdapter_Factory implements Factory<AddCreditNewAdapter> {
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public AddCreditNewAdapter_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  /**
   * Fetches the repository on every call and constructs a fresh adapter, so two get calls yield
   * two distinct adapters.
   */
  @Override
  public AddCreditNewAdapter get() {
    return newInstance(subscriptionRepositoryProvider.get());
  }

  /**
   * Wraps the given provider without calling it.
   */
  public static AddCreditNewAdapter_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new AddCreditNewAdapter_Factory(subscriptionRepositoryProvider);
  }

  /**
   * A direct constructor call for callers that already hold the repository.
   */
  public static AddCreditNewAdapter newInstance(
      SubscriptionRepositoryRefactored subscriptionRepository) {
    return new AddCreditNewAdapter(subscriptionRepository);
  }
}
