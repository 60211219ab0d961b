/*
 * Gives Dagger an IllustrationsRepository from RepositoryModule.provideIllustrationsRepository,
 * with the module as the only stored state. get() forwards the module to the static
 * provideIllustrationsRepository, which can also be called on its own with any module instance.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.IllustrationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideIllustrationsRepositoryFactory implements Factory<IllustrationsRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideIllustrationsRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IllustrationsRepository get() {
    return provideIllustrationsRepository(module);
  }

  public static RepositoryModule_ProvideIllustrationsRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideIllustrationsRepositoryFactory(module);
  }

  public static IllustrationsRepository provideIllustrationsRepository(
      RepositoryModule instance) {
    // checkNotNull throws NullPointerException with the message below when the module returns
    // null. Otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(
        instance.provideIllustrationsRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
