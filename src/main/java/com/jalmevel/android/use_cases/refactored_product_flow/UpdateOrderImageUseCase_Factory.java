/*
 * Supplies UpdateOrderImageUseCase objects from one ImageRepositoryRefactored provider, which is
 * resolved in get() and passed through newInstance to the use case constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.ImageRepositoryRefactored;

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
public final class UpdateOrderImageUseCase_Factory implements Factory<UpdateOrderImageUseCase> {
  private final Provider<ImageRepositoryRefactored> imageRepositoryProvider;

  // Stores the provider without resolving it.
  public UpdateOrderImageUseCase_Factory(Provider<ImageRepositoryRefactored> imageRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  // Builds a new use case per call from whatever the provider returns at that moment.
  @Override
  public UpdateOrderImageUseCase get() {
    return newInstance(imageRepositoryProvider.get());
  }

  public static UpdateOrderImageUseCase_Factory create(
      Provider<ImageRepositoryRefactored> imageRepositoryProvider) {
    return new UpdateOrderImageUseCase_Factory(imageRepositoryProvider);
  }

  // Direct construction for a caller that already holds the repository.
  public static UpdateOrderImageUseCase newInstance(ImageRepositoryRefactored imageRepository) {
    return new UpdateOrderImageUseCase(imageRepository);
  }
}
