/*
 * Dagger factory that produces GetCreateYourOwnDefaultBlockUseCase from a BlocksRepository and a
 * GetContentTagsUseCase. The providers are captured up front and resolved lazily in get(), giving
 * one fresh use case per call.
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
public final class GetCreateYourOwnDefaultBlockUseCase_Factory implements Factory<GetCreateYourOwnDefaultBlockUseCase> {
  private final Provider<BlocksRepository> blocksRepositoryProvider;

  /**
   * This provider supplies a use case rather than a repository, so resolving it may itself
   * construct that use case and its own dependencies before this one is built.
   */
  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  public GetCreateYourOwnDefaultBlockUseCase_Factory(
      Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider) {
    this.blocksRepositoryProvider = blocksRepositoryProvider;
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
  }

  @Override
  public GetCreateYourOwnDefaultBlockUseCase get() {
    // The blocks provider is resolved before the content-tags provider; if either get() throws, no
    // use case is created and the exception passes straight out.
    return newInstance(blocksRepositoryProvider.get(), getContentTagsUseCaseProvider.get());
  }

  public static GetCreateYourOwnDefaultBlockUseCase_Factory create(
      Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider) {
    return new GetCreateYourOwnDefaultBlockUseCase_Factory(blocksRepositoryProvider, getContentTagsUseCaseProvider);
  }

  public static GetCreateYourOwnDefaultBlockUseCase newInstance(
      BlocksRepository blocksRepository, GetContentTagsUseCase getContentTagsUseCase) {
    return new GetCreateYourOwnDefaultBlockUseCase(blocksRepository, getContentTagsUseCase);
  }
}
