/*
 * Builds PhotoFilterDbToUiMapper objects for Dagger. The factory keeps a provider of
 * TnPhotoFilterProvider, and each get pulls one instance from it and hands that instance to the
 * mapper's constructor through newInstance.
 */
package com.jalmevel.android.repositories.mapper.productflow.picker;

import com.jalmevel.android.utils.TnPhotoFilterProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoFilterDbToUiMapper_Factory implements Factory<PhotoFilterDbToUiMapper> {
  private final Provider<TnPhotoFilterProvider> tnPhotoFilterProvider;

  public PhotoFilterDbToUiMapper_Factory(Provider<TnPhotoFilterProvider> tnPhotoFilterProvider) {
    this.tnPhotoFilterProvider = tnPhotoFilterProvider;
  }

  @Override
  public PhotoFilterDbToUiMapper get() {
    // A new mapper is built on every call because get does no caching of its own, so any sharing
    // depends on what the injected provider returns.
    return newInstance(tnPhotoFilterProvider.get());
  }

  public static PhotoFilterDbToUiMapper_Factory create(
      Provider<TnPhotoFilterProvider> tnPhotoFilterProvider) {
    return new PhotoFilterDbToUiMapper_Factory(tnPhotoFilterProvider);
  }

  public static PhotoFilterDbToUiMapper newInstance(TnPhotoFilterProvider tnPhotoFilterProvider) {
    return new PhotoFilterDbToUiMapper(tnPhotoFilterProvider);
  }
}
