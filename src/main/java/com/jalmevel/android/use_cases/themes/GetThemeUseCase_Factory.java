/*
 * Supplies GetThemeUseCase instances to Dagger, built from a blocks repository and an artwork
 * repository. get() pulls one value from each stored provider and hands them to the static
 * newInstance, which calls the constructor. create() is the static entry point that wraps the two
 * providers.
 */
package com.jalmevel.android.use_cases.themes;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.BlocksRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetThemeUseCase_Factory implements Factory<GetThemeUseCase> {
  // Kept as providers rather than instances, so resolution waits until get() is called.
  private final Provider<BlocksRepository> blockRepositoryProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public GetThemeUseCase_Factory(Provider<BlocksRepository> blockRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.blockRepositoryProvider = blockRepositoryProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public GetThemeUseCase get() {
    // A new use case is made on each call, and the blocks repository goes first to match the
    // constructor.
    return newInstance(blockRepositoryProvider.get(), artworkRepositoryProvider.get());
  }

  public static GetThemeUseCase_Factory create(
      Provider<BlocksRepository> blockRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new GetThemeUseCase_Factory(blockRepositoryProvider, artworkRepositoryProvider);
  }

  public static GetThemeUseCase newInstance(BlocksRepository blockRepository,
      ArtworkRepository artworkRepository) {
    return new GetThemeUseCase(blockRepository, artworkRepository);
  }
}
