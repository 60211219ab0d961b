/*
 * Gives Dagger a CanvasRepository taken from RepositoryModule.provideCanvasRepository. get() and
 * outside callers both go through the static provideCanvasRepository, where
 * Preconditions.checkNotNull turns a null result into a NullPointerException with the fixed
 * message.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.CanvasRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideCanvasRepositoryFactory implements Factory<CanvasRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCanvasRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public CanvasRepository get() {
    // Each call re-invokes the module method, and nothing is cached in this factory.
    return provideCanvasRepository(module);
  }

  public static RepositoryModule_ProvideCanvasRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideCanvasRepositoryFactory(module);
  }

  public static CanvasRepository provideCanvasRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCanvasRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
