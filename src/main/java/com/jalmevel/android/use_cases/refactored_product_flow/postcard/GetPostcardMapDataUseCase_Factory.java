/*
 * Dagger factory that builds a GetPostcardMapDataUseCase from one order repository. The
 * constructor or create stores the provider, and each get call asks that provider for a repository
 * and passes it to newInstance, which runs the use case constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPostcardMapDataUseCase_Factory implements Factory<GetPostcardMapDataUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public GetPostcardMapDataUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public GetPostcardMapDataUseCase get() {
    // The repository is taken from the provider at each get call, not when the factory is built,
    // and get always builds a new use case.
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static GetPostcardMapDataUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new GetPostcardMapDataUseCase_Factory(orderRepositoryRefactoredProvider);
  }

  public static GetPostcardMapDataUseCase newInstance(
      OrderRepositoryRefactored orderRepository) {
    return new GetPostcardMapDataUseCase(orderRepository);
  }
}
