/*
 * Provides a PhotoFrameRepository to Dagger via RepositoryModule.providePhotoFrameRepository. The
 * factory keeps just the module. get() hands it to the static providePhotoFrameRepository, which
 * rejects a null with a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.PhotoFrameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidePhotoFrameRepositoryFactory implements Factory<PhotoFrameRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidePhotoFrameRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public PhotoFrameRepository get() {
    return providePhotoFrameRepository(module);
  }

  /**
   * create does no work beyond construction, and the module method is first called on get().
   */
  public static RepositoryModule_ProvidePhotoFrameRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidePhotoFrameRepositoryFactory(module);
  }

  public static PhotoFrameRepository providePhotoFrameRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.providePhotoFrameRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
