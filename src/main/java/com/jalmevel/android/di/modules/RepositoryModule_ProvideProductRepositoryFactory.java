/*
 * Supplies a ProductRepository to Dagger by calling RepositoryModule.provideProductRepository from
 * the static provideProductRepository, which get() delegates to.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideProductRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ProductRepository get() {
    // Each get() re-runs the module method, since no instance is kept here.
    return provideProductRepository(module);
  }

  public static RepositoryModule_ProvideProductRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideProductRepositoryFactory(module);
  }

  public static ProductRepository provideProductRepository(RepositoryModule instance) {
    // A null result is turned into a NullPointerException with the fixed message, so a returned
    // value is never null.
    return Preconditions.checkNotNull(instance.provideProductRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
