/*
 * Builds StartPreTrialScreenUseCase instances for Dagger from two providers, one for the
 * subscription repository and one for the experiments repository. create wraps the providers in a
 * new factory. get resolves both and passes them to newInstance, which calls the use case
 * constructor with the subscription repository first.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPreTrialScreenUseCase_Factory implements Factory<StartPreTrialScreenUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  public StartPreTrialScreenUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  @Override
  public StartPreTrialScreenUseCase get() {
    // Both providers are asked again on every call, so whether instances are shared follows how
    // they are scoped.
    return newInstance(subscriptionRepositoryProvider.get(), experimentsRepositoryProvider.get());
  }

  public static StartPreTrialScreenUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new StartPreTrialScreenUseCase_Factory(subscriptionRepositoryProvider, experimentsRepositoryProvider);
  }

  public static StartPreTrialScreenUseCase newInstance(
      SubscriptionRepository subscriptionRepository,
      ExperimentsRepository experimentsRepository) {
    return new StartPreTrialScreenUseCase(subscriptionRepository, experimentsRepository);
  }
}
