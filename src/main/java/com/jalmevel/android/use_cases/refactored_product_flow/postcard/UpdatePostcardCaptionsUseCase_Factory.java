/*
 * Dagger factory that builds an UpdatePostcardCaptionsUseCase from an order repository and a
 * postcard repository. The constructor or create stores both providers. get resolves them, order
 * first, and hands them to newInstance, which calls the use case constructor. Nothing is cached,
 * so each get builds a new use case.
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
public final class UpdatePostcardCaptionsUseCase_Factory implements Factory<UpdatePostcardCaptionsUseCase> {
  /**
   * Order comes before postcard here, the reverse of UpdatePostcardMessageUseCase_Factory in this
   * package. Each factory must follow its own constructor's parameter order.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  public UpdatePostcardCaptionsUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
  }

  @Override
  public UpdatePostcardCaptionsUseCase get() {
    // Both providers are asked for instances on every call.
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get());
  }

  public static UpdatePostcardCaptionsUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider) {
    return new UpdatePostcardCaptionsUseCase_Factory(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider);
  }

  public static UpdatePostcardCaptionsUseCase newInstance(
      OrderRepositoryRefactored orderRepository,
      PostcardRepositoryRefactored postcardRepository) {
    // This is the single place where the constructor is called, used by get and open to callers
    // with ready instances.
    return new UpdatePostcardCaptionsUseCase(orderRepository, postcardRepository);
  }
}
