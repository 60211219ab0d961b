/*
 * Supplies UpdateOrderBackgroundUseCase objects from three providers: a themes repository, an
 * artwork repository and CreateOrderImageUseCase. The constructor only stores them. get() resolves
 * all three in that order and passes them to newInstance, which calls the use case constructor.
 * create() and newInstance are static shortcuts for building the factory or the use case directly.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.ThemesRepositoryRefactored;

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
        "rawtypes"
})
public final class UpdateOrderBackgroundUseCase_Factory implements Factory<UpdateOrderBackgroundUseCase> {
  private final Provider<ThemesRepositoryRefactored> themesRepositoryProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

  // Only stores the three providers; no dependency is built until get() runs.
  public UpdateOrderBackgroundUseCase_Factory(
      Provider<ThemesRepositoryRefactored> themesRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider) {
    this.themesRepositoryProvider = themesRepositoryProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.createOrderImageUseCaseProvider = createOrderImageUseCaseProvider;
  }

  // Resolves themes, then artwork, then the image use case, and returns a new use case each time.
  // Java evaluates the arguments left to right, so an exception from an earlier provider stops the
  // later ones from being called.
  @Override
  public UpdateOrderBackgroundUseCase get() {
    return newInstance(themesRepositoryProvider.get(), artworkRepositoryProvider.get(), createOrderImageUseCaseProvider.get());
  }

  public static UpdateOrderBackgroundUseCase_Factory create(
      Provider<ThemesRepositoryRefactored> themesRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider) {
    return new UpdateOrderBackgroundUseCase_Factory(themesRepositoryProvider, artworkRepositoryProvider, createOrderImageUseCaseProvider);
  }

  // Passes its arguments unchanged and in the same order to the use case constructor.
  public static UpdateOrderBackgroundUseCase newInstance(
      ThemesRepositoryRefactored themesRepository, ArtworkRepository artworkRepository,
      CreateOrderImageUseCase createOrderImageUseCase) {
    return new UpdateOrderBackgroundUseCase(themesRepository, artworkRepository, createOrderImageUseCase);
  }
}
