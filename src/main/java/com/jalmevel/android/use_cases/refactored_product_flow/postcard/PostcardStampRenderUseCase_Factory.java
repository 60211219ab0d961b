/*
 * Dagger factory that builds a PostcardStampRenderUseCase from an order repository and a
 * PostcardRenderStampUseCase. The providers are kept as given. Each get call resolves both, order
 * repository first, and passes them to newInstance, which runs the constructor. A fresh use case
 * results every time.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.use_cases.postcard.PostcardRenderStampUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The second dependency comes from com.jalmevel.android.use_cases.postcard, not this package. The
 * import decides which PostcardRenderStampUseCase gets wired in.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostcardStampRenderUseCase_Factory implements Factory<PostcardStampRenderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  /**
   * The field holds a provider of another use case, so one use case is built on top of another
   * here.
   */
  private final Provider<PostcardRenderStampUseCase> postcardRenderStampUseCaseProvider;

  public PostcardStampRenderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRenderStampUseCase> postcardRenderStampUseCaseProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRenderStampUseCaseProvider = postcardRenderStampUseCaseProvider;
  }

  @Override
  public PostcardStampRenderUseCase get() {
    // Providers are resolved at call time, so the nested stamp use case is obtained only when get
    // is called.
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRenderStampUseCaseProvider.get());
  }

  public static PostcardStampRenderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRenderStampUseCase> postcardRenderStampUseCaseProvider) {
    return new PostcardStampRenderUseCase_Factory(orderRepositoryRefactoredProvider, postcardRenderStampUseCaseProvider);
  }

  public static PostcardStampRenderUseCase newInstance(
      OrderRepositoryRefactored orderRepository,
      PostcardRenderStampUseCase postcardRenderStampUseCase) {
    // Parameters are passed in the same order the use case constructor declares them: order
    // repository first, then the stamp use case.
    return new PostcardStampRenderUseCase(orderRepository, postcardRenderStampUseCase);
  }
}
