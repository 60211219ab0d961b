/*
 * Produces PromotionEnableUseCase by fetching a PromotionsRepository and a ProductRepository and
 * forwarding them to UseCaseModule.providePromotionEnableUseCase. The module reference and both
 * providers are fixed at construction and only read afterwards, so one factory can serve repeated
 * get calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvidePromotionEnableUseCaseFactory implements Factory<PromotionEnableUseCase> {
  /**
   * This module instance's providePromotionEnableUseCase does the actual construction. It is
   * passed to the static helper as the explicit receiver.
   */
  private final UseCaseModule module;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public UseCaseModule_ProvidePromotionEnableUseCaseFactory(UseCaseModule module,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public PromotionEnableUseCase get() {
    // Every call queries both providers again and invokes the module again. Two calls may
    // therefore yield distinct use case objects, unless the providers or an outer wrapper return
    // shared ones.
    return providePromotionEnableUseCase(module, promotionsRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidePromotionEnableUseCaseFactory create(UseCaseModule module,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new UseCaseModule_ProvidePromotionEnableUseCaseFactory(module, promotionsRepositoryProvider, productRepositoryProvider);
  }

  public static PromotionEnableUseCase providePromotionEnableUseCase(UseCaseModule instance,
      PromotionsRepository promotionsRepository, ProductRepository productRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePromotionEnableUseCase(promotionsRepository, productRepository));
  }
}
