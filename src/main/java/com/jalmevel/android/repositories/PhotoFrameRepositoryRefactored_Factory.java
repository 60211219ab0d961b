/*
 * Supplies PhotoFrameRepositoryRefactored instances by resolving a PhotoFramesDao provider on each
 * get and passing the DAO to newInstance, which constructs the repository.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.PhotoFramesDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded as the scope, yet get keeps no cache and returns a new repository on each
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoFrameRepositoryRefactored_Factory implements Factory<PhotoFrameRepositoryRefactored> {
  private final Provider<PhotoFramesDao> photoFramesDaoProvider;

  public PhotoFrameRepositoryRefactored_Factory(Provider<PhotoFramesDao> photoFramesDaoProvider) {
    this.photoFramesDaoProvider = photoFramesDaoProvider;
  }

  @Override
  public PhotoFrameRepositoryRefactored get() {
    // The DAO is fetched at call time, not when this factory is built, so the provider's own
    // scoping decides whether separate calls share one DAO.
    return newInstance(photoFramesDaoProvider.get());
  }

  public static PhotoFrameRepositoryRefactored_Factory create(
      Provider<PhotoFramesDao> photoFramesDaoProvider) {
    return new PhotoFrameRepositoryRefactored_Factory(photoFramesDaoProvider);
  }

  public static PhotoFrameRepositoryRefactored newInstance(PhotoFramesDao photoFramesDao) {
    return new PhotoFrameRepositoryRefactored(photoFramesDao);
  }
}
