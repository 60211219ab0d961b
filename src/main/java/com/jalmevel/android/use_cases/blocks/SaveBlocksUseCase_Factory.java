/*
 * Builds SaveBlocksUseCase objects for Dagger from four providers: the blocks and artwork
 * repositories, plus two mappers, one for API blocks and one for API block items. The constructor
 * or create stores the providers, and each get() takes one value from every provider and hands
 * them to newInstance, which calls the use case constructor directly.
 */
package com.jalmevel.android.use_cases.blocks;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.mapper.content_blocks.ApiBlockItemToDbMapper;
import com.jalmevel.android.repositories.mapper.content_blocks.ApiBlockToDbMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveBlocksUseCase_Factory implements Factory<SaveBlocksUseCase> {
  /**
   * The fields hold providers, not resolved objects, so building this factory builds none of its
   * dependencies; nothing is fetched until get() runs.
   */
  private final Provider<BlocksRepository> blocksRepositoryProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<ApiBlockToDbMapper> blockToDbMapperProvider;

  private final Provider<ApiBlockItemToDbMapper> blockItemToDbMapperProvider;

  public SaveBlocksUseCase_Factory(Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ApiBlockToDbMapper> blockToDbMapperProvider,
      Provider<ApiBlockItemToDbMapper> blockItemToDbMapperProvider) {
    this.blocksRepositoryProvider = blocksRepositoryProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.blockToDbMapperProvider = blockToDbMapperProvider;
    this.blockItemToDbMapperProvider = blockItemToDbMapperProvider;
  }

  @Override
  public SaveBlocksUseCase get() {
    // Each call reads the four providers left to right and returns a new SaveBlocksUseCase,
    // because the factory keeps no instance. Whether the repositories and mappers are shared
    // between calls depends on how the providers are scoped. A null provider fails here with a
    // NullPointerException, since the constructor does not check its arguments.
    return newInstance(blocksRepositoryProvider.get(), artworkRepositoryProvider.get(), blockToDbMapperProvider.get(), blockItemToDbMapperProvider.get());
  }

  public static SaveBlocksUseCase_Factory create(
      Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ApiBlockToDbMapper> blockToDbMapperProvider,
      Provider<ApiBlockItemToDbMapper> blockItemToDbMapperProvider) {
    return new SaveBlocksUseCase_Factory(blocksRepositoryProvider, artworkRepositoryProvider, blockToDbMapperProvider, blockItemToDbMapperProvider);
  }

  public static SaveBlocksUseCase newInstance(BlocksRepository blocksRepository,
      ArtworkRepository artworkRepository, ApiBlockToDbMapper blockToDbMapper,
      ApiBlockItemToDbMapper blockItemToDbMapper) {
    return new SaveBlocksUseCase(blocksRepository, artworkRepository, blockToDbMapper, blockItemToDbMapper);
  }
}
