/*
 * Builds GetCutoutBackgroundDataUseCase for Dagger from one BlocksRepository provider. get()
 * resolves the provider on every call and passes the repository to newInstance, which calls the
 * constructor. create() and newInstance are static equivalents of the constructor and of the
 * constructor call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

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
public final class GetCutoutBackgroundDataUseCase_Factory implements Factory<GetCutoutBackgroundDataUseCase> {
  private final Provider<BlocksRepository> blocksRepositoryProvider;

  public GetCutoutBackgroundDataUseCase_Factory(
      Provider<BlocksRepository> blocksRepositoryProvider) {
    this.blocksRepositoryProvider = blocksRepositoryProvider;
  }

  @Override
  public GetCutoutBackgroundDataUseCase get() {
    // One provider lookup and one new use case per call, with no caching in this factory.
    return newInstance(blocksRepositoryProvider.get());
  }

  public static GetCutoutBackgroundDataUseCase_Factory create(
      Provider<BlocksRepository> blocksRepositoryProvider) {
    return new GetCutoutBackgroundDataUseCase_Factory(blocksRepositoryProvider);
  }

  // Lets callers supply a BlocksRepository directly, bypassing the provider.
  public static GetCutoutBackgroundDataUseCase newInstance(BlocksRepository blocksRepository) {
    return new GetCutoutBackgroundDataUseCase(blocksRepository);
  }
}
