/*
 * Supplies a SubscriptionRepository by calling the held module's no-argument
 * provideSubscriptionRepository on every get call, and throws a NullPointerException if that
 * method returns null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideSubscriptionRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionRepository get() {
    // Nothing is cached here, so every get call reaches the module method again.
    return provideSubscriptionRepository(module);
  }

  public static RepositoryModule_ProvideSubscriptionRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideSubscriptionRepositoryFactory(module);
  }

  public static SubscriptionRepository provideSubscriptionRepository(
      RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideSubscriptionRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
