/*
 * Creates GetSelectedImagePositionUseCase objects from two dependencies, an order repository and
 * an image repository, each resolved through its own Provider. Dagger calls create once with both
 * providers and then calls get for each instance it needs. get delegates to newInstance, the only
 * place that invokes the constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetSelectedImagePositionUseCase_Factory implements Factory<GetSelectedImagePositionUseCase> {
  // Both provider fields are final and assigned once in the constructor, so a factory always
  // resolves from the same providers.
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  public GetSelectedImagePositionUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
  }

  @Override
  public GetSelectedImagePositionUseCase get() {
    // Order comes before image to match the constructor's parameter order, and every call produces
    // a fresh use case.
    return newInstance(orderRepositoryRefactoredProvider.get(), imageRepositoryRefactoredProvider.get());
  }

  public static GetSelectedImagePositionUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    return new GetSelectedImagePositionUseCase_Factory(orderRepositoryRefactoredProvider, imageRepositoryRefactoredProvider);
  }

  public static GetSelectedImagePositionUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      ImageRepositoryRefactored imageRepositoryRefactored) {
    return new GetSelectedImagePositionUseCase(orderRepositoryRefactored, imageRepositoryRefactored);
  }
}
