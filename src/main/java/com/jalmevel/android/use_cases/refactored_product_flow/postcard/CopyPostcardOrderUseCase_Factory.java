/*
 * Supplies CopyPostcardOrderUseCase instances to Dagger from providers of the order repository and
 * the image repository. The constructor and create() only capture the providers. get() resolves
 * both and calls newInstance, so every get() returns a new use case built from whatever each
 * provider yields at that moment.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CopyPostcardOrderUseCase_Factory implements Factory<CopyPostcardOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  public CopyPostcardOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
  }

  @Override
  public CopyPostcardOrderUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), imageRepositoryRefactoredProvider.get());
  }

  /**
   * Static counterpart of the constructor that stores the two providers without calling them, so
   * no repository is obtained until get().
   */
  public static CopyPostcardOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    return new CopyPostcardOrderUseCase_Factory(orderRepositoryRefactoredProvider, imageRepositoryRefactoredProvider);
  }

  /**
   * Takes already-resolved repositories, so code outside the provider graph can build the use case
   * with its own instances.
   */
  public static CopyPostcardOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      ImageRepositoryRefactored imageRepositoryRefactored) {
    return new CopyPostcardOrderUseCase(orderRepositoryRefactored, imageRepositoryRefactored);
  }
}
