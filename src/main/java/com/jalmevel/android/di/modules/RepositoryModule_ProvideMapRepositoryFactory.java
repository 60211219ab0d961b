/*
 * Hands Dagger a MapRepository from RepositoryModule.provideMapRepository. get() and the static
 * provideMapRepository share one code path.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.MapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideMapRepositoryFactory implements Factory<MapRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideMapRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public MapRepository get() {
    return provideMapRepository(module);
  }

  public static RepositoryModule_ProvideMapRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideMapRepositoryFactory(module);
  }

  public static MapRepository provideMapRepository(RepositoryModule instance) {
    // A null from the module is turned into a NullPointerException with the fixed message, so a
    // MapRepository is always returned when this completes.
    return Preconditions.checkNotNull(
        instance.provideMapRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
