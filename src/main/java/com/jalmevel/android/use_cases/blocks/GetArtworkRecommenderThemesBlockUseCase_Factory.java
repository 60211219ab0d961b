/*
 * Dagger factory for GetArtworkRecommenderThemesBlockUseCase, which combines an ArtworkRepository
 * and a BlocksRepository. Both providers are stored at construction and queried only inside get(),
 * which passes their results to newInstance in the order the use-case constructor takes them.
 */
package com.jalmevel.android.use_cases.blocks;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.BlocksRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetArtworkRecommenderThemesBlockUseCase_Factory implements Factory<GetArtworkRecommenderThemesBlockUseCase> {
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<BlocksRepository> blocksRepositoryProvider;

  public GetArtworkRecommenderThemesBlockUseCase_Factory(
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<BlocksRepository> blocksRepositoryProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.blocksRepositoryProvider = blocksRepositoryProvider;
  }

  @Override
  public GetArtworkRecommenderThemesBlockUseCase get() {
    // Java evaluates arguments left to right, so the artwork provider is always asked before the
    // blocks provider; the two parameter types differ, so swapping the arguments would not
    // compile.
    return newInstance(artworkRepositoryProvider.get(), blocksRepositoryProvider.get());
  }

  public static GetArtworkRecommenderThemesBlockUseCase_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<BlocksRepository> blocksRepositoryProvider) {
    return new GetArtworkRecommenderThemesBlockUseCase_Factory(artworkRepositoryProvider, blocksRepositoryProvider);
  }

  public static GetArtworkRecommenderThemesBlockUseCase newInstance(
      ArtworkRepository artworkRepository, BlocksRepository blocksRepository) {
    return new GetArtworkRecommenderThemesBlockUseCase(artworkRepository, blocksRepository);
  }
}
