/*
 * Serves a CreditsRepository to Dagger from RepositoryModule.provideCreditsRepository, which takes
 * no other dependencies. get() delegates to the static provideCreditsRepository, which can also be
 * used directly given a module instance.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.CreditsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideCreditsRepositoryFactory implements Factory<CreditsRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCreditsRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public CreditsRepository get() {
    return provideCreditsRepository(module);
  }

  public static RepositoryModule_ProvideCreditsRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideCreditsRepositoryFactory(module);
  }

  public static CreditsRepository provideCreditsRepository(RepositoryModule instance) {
    // A null from the module surfaces here as a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(instance.provideCreditsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
