/*
 * Supplies UnlimitedUpsellDialogUseCase objects. Each get() call pulls a
 * SubscriptionRepositoryRefactored from the stored provider and passes it through newInstance to
 * the use case's constructor.
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UnlimitedUpsellDialogUseCase_Factory implements Factory<UnlimitedUpsellDialogUseCase> {
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public UnlimitedUpsellDialogUseCase_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public UnlimitedUpsellDialogUseCase get() {
    // The provider is asked again on each call, so whether successive use cases share one
    // repository depends only on how that provider is bound.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static UnlimitedUpsellDialogUseCase_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new UnlimitedUpsellDialogUseCase_Factory(subscriptionRepositoryProvider);
  }

  public static UnlimitedUpsellDialogUseCase newInstance(
      SubscriptionRepositoryRefactored subscriptionRepository) {
    return new UnlimitedUpsellDialogUseCase(subscriptionRepository);
  }
}
