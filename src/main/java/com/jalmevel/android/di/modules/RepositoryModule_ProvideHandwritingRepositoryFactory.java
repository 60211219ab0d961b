/*
 * Supplies a HandwritingRepository to Dagger, taken from
 * RepositoryModule.provideHandwritingRepository. create and the constructor only keep the module.
 * The module method runs when get() or the static provideHandwritingRepository is called.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.HandwritingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideHandwritingRepositoryFactory implements Factory<HandwritingRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideHandwritingRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public HandwritingRepository get() {
    return provideHandwritingRepository(module);
  }

  public static RepositoryModule_ProvideHandwritingRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideHandwritingRepositoryFactory(module);
  }

  public static HandwritingRepository provideHandwritingRepository(RepositoryModule instance) {
    // A null result becomes a NullPointerException with this message, so callers can rely on a
    // non-null repository.
    return Preconditions.checkNotNull(instance.provideHandwritingRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
