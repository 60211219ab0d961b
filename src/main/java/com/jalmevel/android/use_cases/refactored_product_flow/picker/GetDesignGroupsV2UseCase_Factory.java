/*
 * Builds GetDesignGroupsV2UseCase objects for Dagger from five providers: the product, order and
 * artwork repositories, a GetContentTagsUseCase and a BlocksRepository. The constructor and
 * create() only store the providers, and nothing is resolved until get(). get() pulls one value
 * from each provider and passes them to newInstance, which calls the use case constructor. Each
 * get() therefore yields a new use case, while whether the dependencies themselves are shared
 * depends on how their providers are bound.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.picker;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDesignGroupsV2UseCase_Factory implements Factory<GetDesignGroupsV2UseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  /**
   * Unlike the other four, this provider supplies another use case rather than a repository. It is
   * called once on every get().
   */
  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  private final Provider<BlocksRepository> blocksRepositoryProvider;

  public GetDesignGroupsV2UseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<BlocksRepository> blocksRepositoryProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
    this.blocksRepositoryProvider = blocksRepositoryProvider;
  }

  @Override
  public GetDesignGroupsV2UseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // That order must also match the parameter order of newInstance and of the use case
    // constructor. If one provider throws, the ones before it have already been called and no use
    // case is built.
    return newInstance(productRepositoryRefactoredProvider.get(), orderRepositoryProvider.get(), artworkRepositoryProvider.get(), getContentTagsUseCaseProvider.get(), blocksRepositoryProvider.get());
  }

  public static GetDesignGroupsV2UseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<BlocksRepository> blocksRepositoryProvider) {
    return new GetDesignGroupsV2UseCase_Factory(productRepositoryRefactoredProvider, orderRepositoryProvider, artworkRepositoryProvider, getContentTagsUseCaseProvider, blocksRepositoryProvider);
  }

  public static GetDesignGroupsV2UseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored, ArtworkRepository artworkRepository,
      GetContentTagsUseCase getContentTagsUseCase, BlocksRepository blocksRepository) {
    return new GetDesignGroupsV2UseCase(productRepositoryRefactored, orderRepositoryRefactored, artworkRepository, getContentTagsUseCase, blocksRepository);
  }
}
