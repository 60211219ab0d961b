/*
 * Supplies a CanvasRepositoryRefactored by fetching the canvases DAO from its provider on every
 * get call and passing it to the module's providesCanvasRepositoryRefactored. The static method
 * makes that call and throws a NullPointerException with a fixed message if the module returns
 * null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesCanvasRepositoryRefactoredFactory implements Factory<CanvasRepositoryRefactored> {
  private final RepositoryModule module;

  private final Provider<CanvasesDao> canvasesDaoProvider;

  public RepositoryModule_ProvidesCanvasRepositoryRefactoredFactory(RepositoryModule module,
      Provider<CanvasesDao> canvasesDaoProvider) {
    this.module = module;
    this.canvasesDaoProvider = canvasesDaoProvider;
  }

  @Override
  public CanvasRepositoryRefactored get() {
    // The DAO provider is only consulted here, so building the factory does not create a DAO.
    return providesCanvasRepositoryRefactored(module, canvasesDaoProvider.get());
  }

  public static RepositoryModule_ProvidesCanvasRepositoryRefactoredFactory create(
      RepositoryModule module, Provider<CanvasesDao> canvasesDaoProvider) {
    return new RepositoryModule_ProvidesCanvasRepositoryRefactoredFactory(module, canvasesDaoProvider);
  }

  public static CanvasRepositoryRefactored providesCanvasRepositoryRefactored(RepositoryModule instance,
      CanvasesDao canvasesDao) {
    return Preconditions.checkNotNull(instance.providesCanvasRepositoryRefactored(canvasesDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
