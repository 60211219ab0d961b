/*
 * Supplies an ImageRepository to Dagger by calling RepositoryModule.provideImageRepository through
 * the static provideImageRepository, which get() also uses.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideImageRepositoryFactory implements Factory<ImageRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideImageRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ImageRepository get() {
    // Every call goes back to the module method, since this factory keeps no instance. A null
    // result raises NullPointerException.
    return provideImageRepository(module);
  }

  public static RepositoryModule_ProvideImageRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideImageRepositoryFactory(module);
  }

  public static ImageRepository provideImageRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
