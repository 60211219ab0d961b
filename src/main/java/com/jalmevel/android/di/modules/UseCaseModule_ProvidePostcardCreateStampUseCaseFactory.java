/*
 * Supplies the default-stamp postcard use case to Dagger's object graph from a UseCaseModule and
 * providers for the image, illustrations and legacy product repositories. Its get resolves the
 * three providers and passes them to the module's providePostcardCreateStampUseCase, and a null
 * result is rejected with NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.IllustrationsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.use_cases.postcard.PostcardCreateDefaultStampUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePostcardCreateStampUseCaseFactory implements Factory<PostcardCreateDefaultStampUseCase> {
  private final UseCaseModule module;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<IllustrationsRepository> illustrationsRepositoryProvider;

  /**
   * ProductRepository from the legacy package, unlike the one the order-from-theme factory takes.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  public UseCaseModule_ProvidePostcardCreateStampUseCaseFactory(UseCaseModule module,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.illustrationsRepositoryProvider = illustrationsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Only stores its arguments; nothing is resolved until get is called.
   */
  public static UseCaseModule_ProvidePostcardCreateStampUseCaseFactory create(UseCaseModule module,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new UseCaseModule_ProvidePostcardCreateStampUseCaseFactory(module, imageRepositoryProvider, illustrationsRepositoryProvider, productRepositoryProvider);
  }

  public static PostcardCreateDefaultStampUseCase providePostcardCreateStampUseCase(
      UseCaseModule instance, ImageRepository imageRepository,
      IllustrationsRepository illustrationsRepository, ProductRepository productRepository) {
    return Preconditions.checkNotNull(instance.providePostcardCreateStampUseCase(imageRepository, illustrationsRepository, productRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostcardCreateDefaultStampUseCase get() {
    // On every call, resolves the image, illustrations and product repositories in that order,
    // then calls the module method again.
    return providePostcardCreateStampUseCase(module, imageRepositoryProvider.get(), illustrationsRepositoryProvider.get(), productRepositoryProvider.get());
  }
}
