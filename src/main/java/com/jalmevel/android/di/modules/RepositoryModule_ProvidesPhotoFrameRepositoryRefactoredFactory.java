/*
 * Hands out a PhotoFrameRepositoryRefactored by taking a PhotoFramesDao from its provider and
 * passing it to RepositoryModule.providesPhotoFrameRepositoryRefactored. The factory stores no
 * result, so every get() call resolves the DAO and runs the module method again.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.database.daos.PhotoFramesDao;
import com.jalmevel.android.repositories.PhotoFrameRepositoryRefactored;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPhotoFrameRepositoryRefactoredFactory implements Factory<PhotoFrameRepositoryRefactored> {
  private final RepositoryModule module;

  private final Provider<PhotoFramesDao> photoFramesDaoProvider;

  public RepositoryModule_ProvidesPhotoFrameRepositoryRefactoredFactory(RepositoryModule module, Provider<PhotoFramesDao> photoFramesDaoProvider) {
    this.module = module;
    this.photoFramesDaoProvider = photoFramesDaoProvider;
  }

  @Override
  public PhotoFrameRepositoryRefactored get() {
    // The DAO provider is asked on each call, so whether the same DAO instance comes back depends
    // on how that provider is bound.
    return providesPhotoFrameRepositoryRefactored(module, photoFramesDaoProvider.get());
  }

  public static RepositoryModule_ProvidesPhotoFrameRepositoryRefactoredFactory create(RepositoryModule module, Provider<PhotoFramesDao> photoFramesDaoProvider) {
    return new RepositoryModule_ProvidesPhotoFrameRepositoryRefactoredFactory(module, photoFramesDaoProvider);
  }

  public static PhotoFrameRepositoryRefactored providesPhotoFrameRepositoryRefactored(RepositoryModule instance, PhotoFramesDao photoFramesDao) {
    // If the module method returns null, this throws a NullPointerException carrying this message
    // instead of returning a null repository.
    return Preconditions.checkNotNull(instance.providesPhotoFrameRepositoryRefactored(photoFramesDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
