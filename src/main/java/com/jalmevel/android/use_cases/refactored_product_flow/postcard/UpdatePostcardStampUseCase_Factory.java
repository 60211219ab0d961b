/*
 * Dagger factory that builds an UpdatePostcardStampUseCase from five dependencies: an order image
 * use case, the postcard and order repositories, a product flow analytics interactor and a
 * PostcardStampRenderUseCase. The providers are stored at construction or through create. Each get
 * call resolves all five and passes them to newInstance. Because Dagger's Factory extends
 * Provider, the PostcardStampRenderUseCase_Factory in this package is a type that can fill the
 * last provider slot. Through it, this use case would sit on the chain that reaches
 * PostcardRenderStampUseCase.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePostcardStampUseCase_Factory implements Factory<UpdatePostcardStampUseCase> {
  /**
   * CreateOrderImageUseCase lives in the parent refactored_product_flow package, not this one.
   */
  private final Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  /**
   * The field is named analyticsInteractorProvider, though its type is
   * ProductFlowAnalyticsInteractor from the UI product flow package.
   */
  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * This provider yields a use case from this same package rather than a repository, so building
   * this use case also builds that one.
   */
  private final Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider;

  public UpdatePostcardStampUseCase_Factory(
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider) {
    this.createOrderImageUseCaseProvider = createOrderImageUseCaseProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.postcardStampRenderUseCaseProvider = postcardStampRenderUseCaseProvider;
  }

  @Override
  public UpdatePostcardStampUseCase get() {
    // All five providers are called left to right on each get. If the stamp render provider is
    // PostcardStampRenderUseCase_Factory, each call also builds a new stamp render use case.
    return newInstance(createOrderImageUseCaseProvider.get(), postcardRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), analyticsInteractorProvider.get(), postcardStampRenderUseCaseProvider.get());
  }

  public static UpdatePostcardStampUseCase_Factory create(
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider) {
    return new UpdatePostcardStampUseCase_Factory(createOrderImageUseCaseProvider, postcardRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, analyticsInteractorProvider, postcardStampRenderUseCaseProvider);
  }

  /**
   * Callers that already hold all five instances can use this directly. The parameter order must
   * stay in step with the constructor call below and with the provider order in get.
   */
  public static UpdatePostcardStampUseCase newInstance(
      CreateOrderImageUseCase createOrderImageUseCase,
      PostcardRepositoryRefactored postcardRepository, OrderRepositoryRefactored orderRepository,
      ProductFlowAnalyticsInteractor analyticsInteractor,
      PostcardStampRenderUseCase postcardStampRenderUseCase) {
    return new UpdatePostcardStampUseCase(createOrderImageUseCase, postcardRepository, orderRepository, analyticsInteractor, postcardStampRenderUseCase);
  }
}
