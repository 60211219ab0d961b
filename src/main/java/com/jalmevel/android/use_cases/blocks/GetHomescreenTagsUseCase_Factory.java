/*
 * Dagger factory for GetHomescreenTagsUseCase, which takes a GetContentTagsUseCase and a
 * BlocksRepository from their providers each time get() runs.
 */
package com.jalmevel.android.use_cases.blocks;

import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetHomescreenTagsUseCase_Factory implements Factory<GetHomescreenTagsUseCase> {
  /**
   * Stored first here, unlike the tag-panel and default-block factories, which put the blocks
   * repository first; the order follows this use case's own constructor.
   */
  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  private final Provider<BlocksRepository> blocksRepositoryProvider;

  public GetHomescreenTagsUseCase_Factory(Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<BlocksRepository> blocksRepositoryProvider) {
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
    this.blocksRepositoryProvider = blocksRepositoryProvider;
  }

  @Override
  public GetHomescreenTagsUseCase get() {
    // The content-tags provider is resolved before the blocks provider, and each call returns a
    // fresh GetHomescreenTagsUseCase with nothing cached.
    return newInstance(getContentTagsUseCaseProvider.get(), blocksRepositoryProvider.get());
  }

  public static GetHomescreenTagsUseCase_Factory create(
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<BlocksRepository> blocksRepositoryProvider) {
    return new GetHomescreenTagsUseCase_Factory(getContentTagsUseCaseProvider, blocksRepositoryProvider);
  }

  /**
   * Builds the use case directly from objects that are already available, without any provider.
   */
  public static GetHomescreenTagsUseCase newInstance(
      GetContentTagsUseCase getContentTagsUseCase, BlocksRepository blocksRepository) {
    return new GetHomescreenTagsUseCase(getContentTagsUseCase, blocksRepository);
  }
}
