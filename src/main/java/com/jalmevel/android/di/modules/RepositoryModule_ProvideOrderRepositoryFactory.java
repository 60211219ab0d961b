/*
 * Yields an OrderRepository for Dagger from RepositoryModule.provideOrderRepository, keeping only
 * the module. get() passes the module to the static provideOrderRepository.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideOrderRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public OrderRepository get() {
    return provideOrderRepository(module);
  }

  public static RepositoryModule_ProvideOrderRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(module);
  }

  public static OrderRepository provideOrderRepository(RepositoryModule instance) {
    // The module's result is checked for null, and a null raises NullPointerException carrying
    // this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideOrderRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
