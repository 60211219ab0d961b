/*
 * Dagger factory that builds an UpdatePostcardMessageUseCase from a postcard repository and an
 * order repository. The constructor or create stores the two providers. get asks each for an
 * instance and passes both to newInstance, which runs the use case constructor. A new use case
 * results on each call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePostcardMessageUseCase_Factory implements Factory<UpdatePostcardMessageUseCase> {
  /**
   * The postcard repository provider comes first, matching the constructor. This is the reverse of
   * the captions factory, which takes the order repository first.
   */
  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public UpdatePostcardMessageUseCase_Factory(
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public UpdatePostcardMessageUseCase get() {
    // Providers are resolved at call time, postcard before order.
    return newInstance(postcardRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get());
  }

  public static UpdatePostcardMessageUseCase_Factory create(
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new UpdatePostcardMessageUseCase_Factory(postcardRepositoryRefactoredProvider, orderRepositoryRefactoredProvider);
  }

  public static UpdatePostcardMessageUseCase newInstance(
      PostcardRepositoryRefactored postcardRepository,
      OrderRepositoryRefactored orderRepository) {
    // The arguments keep the constructor's order. Keep it in step with get if the use case
    // constructor changes.
    return new UpdatePostcardMessageUseCase(postcardRepository, orderRepository);
  }
}
