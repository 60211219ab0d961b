/*
 * Supplies a ChallengeRepository through the held module's no-argument
 * providesChellengeRepository, which is called afresh on each get. A null result makes the static
 * method throw a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ChallengeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesChellengeRepositoryFactory implements Factory<ChallengeRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesChellengeRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ChallengeRepository get() {
    return providesChellengeRepository(module);
  }

  public static RepositoryModule_ProvidesChellengeRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvidesChellengeRepositoryFactory(module);
  }

  /**
   * A caller that already holds a module can use this to get the same null-checked result without
   * a factory instance.
   */
  public static ChallengeRepository providesChellengeRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.providesChellengeRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
