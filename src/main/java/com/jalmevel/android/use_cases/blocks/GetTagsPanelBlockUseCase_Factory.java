/*
 * Creates GetTagsPanelBlockUseCase objects for Dagger from a BlocksRepository and a
 * GetContentTagsUseCase, both taken from their providers when get() is called.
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
public final class GetTagsPanelBlockUseCase_Factory implements Factory<GetTagsPanelBlockUseCase> {
  private final Provider<BlocksRepository> blocksRepositoryProvider;

  /**
   * This provider returns a use case, so resolving it may first construct that use case and its
   * dependencies.
   */
  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  public GetTagsPanelBlockUseCase_Factory(Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider) {
    this.blocksRepositoryProvider = blocksRepositoryProvider;
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
  }

  @Override
  public GetTagsPanelBlockUseCase get() {
    // The blocks provider is resolved before the content-tags provider; a provider that throws
    // stops construction, and the exception reaches the caller unchanged.
    return newInstance(blocksRepositoryProvider.get(), getContentTagsUseCaseProvider.get());
  }

  public static GetTagsPanelBlockUseCase_Factory create(
      Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider) {
    return new GetTagsPanelBlockUseCase_Factory(blocksRepositoryProvider, getContentTagsUseCaseProvider);
  }

  /**
   * The parameter order mirrors the GetTagsPanelBlockUseCase constructor; the two types differ, so
   * swapping them fails to compile.
   */
  public static GetTagsPanelBlockUseCase newInstance(BlocksRepository blocksRepository,
      GetContentTagsUseCase getContentTagsUseCase) {
    return new GetTagsPanelBlockUseCase(blocksRepository, getContentTagsUseCase);
  }
}
