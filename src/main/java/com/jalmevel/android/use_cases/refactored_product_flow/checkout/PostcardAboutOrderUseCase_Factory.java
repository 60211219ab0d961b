/*
 * Produces PostcardAboutOrderUseCase instances from three providers: OrderRepositoryRefactored,
 * GetPostcardDefaultStamp from the postcard package, and ProductRepositoryRefactored. get()
 * resolves them in that order and passes them to newInstance, which calls the constructor.
 * create() and the public constructor only store the providers.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so the factory returns a new use case on every get() rather than reusing
 * one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostcardAboutOrderUseCase_Factory implements Factory<PostcardAboutOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  // This supplies another use case rather than a repository, so resolving it may in turn build
  // that use case's own dependencies.
  private final Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public PostcardAboutOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.getPostcardDefaultStampProvider = getPostcardDefaultStampProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  @Override
  public PostcardAboutOrderUseCase get() {
    // Arguments are evaluated left to right. An exception from any provider aborts construction
    // and propagates to the caller of get().
    return newInstance(orderRepositoryRefactoredProvider.get(), getPostcardDefaultStampProvider.get(), productRepositoryRefactoredProvider.get());
  }

  public static PostcardAboutOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new PostcardAboutOrderUseCase_Factory(orderRepositoryRefactoredProvider, getPostcardDefaultStampProvider, productRepositoryRefactoredProvider);
  }

  // The stamp use case sits between the two repositories here, and this order must match the
  // PostcardAboutOrderUseCase constructor exactly.
  public static PostcardAboutOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      GetPostcardDefaultStamp getPostcardDefaultStamp,
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new PostcardAboutOrderUseCase(orderRepositoryRefactored, getPostcardDefaultStamp, productRepositoryRefactored);
  }
}
