/*
 * Builds ImageRepository objects for the dependency graph from a provider of its ImagesDao.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.ImagesDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageRepository_Factory implements Factory<ImageRepository> {
  private final Provider<ImagesDao> imagesDaoProvider;

  public ImageRepository_Factory(Provider<ImagesDao> imagesDaoProvider) {
    this.imagesDaoProvider = imagesDaoProvider;
  }

  // Reads the provider on every call, so each get() constructs a new repository.
  @Override
  public ImageRepository get() {
    return newInstance(imagesDaoProvider.get());
  }

  // Stores the provider only; it is read when get() is called.
  public static ImageRepository_Factory create(Provider<ImagesDao> imagesDaoProvider) {
    return new ImageRepository_Factory(imagesDaoProvider);
  }

  // Builds a repository directly from a ready DAO.
  public static ImageRepository newInstance(ImagesDao imagesDao) {
    return new ImageRepository(imagesDao);
  }
}
