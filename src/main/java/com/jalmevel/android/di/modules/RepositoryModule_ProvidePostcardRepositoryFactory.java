/*
 * Gives Dagger a PostcardRepository from RepositoryModule.providePostcardRepository. get() is
 * routed through the static providePostcardRepository, so both paths share one null check.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.PostcardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidePostcardRepositoryFactory implements Factory<PostcardRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidePostcardRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public PostcardRepository get() {
    // No instance is cached, so each call asks the module again.
    return providePostcardRepository(module);
  }

  public static RepositoryModule_ProvidePostcardRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidePostcardRepositoryFactory(module);
  }

  public static PostcardRepository providePostcardRepository(RepositoryModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, and
    // there is no fallback value.
    return Preconditions.checkNotNull(
        instance.providePostcardRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
