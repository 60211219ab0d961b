/*
 * Dagger factory that builds a PostcardMessageRenderUseCase from an order repository, a postcard
 * repository and a RenderManager. The constructor and create only store the three providers. Each
 * get call resolves them in field order and forwards the results to newInstance. That ties the use
 * case's rendering dependency to whatever RenderManager binding the provider supplies.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.graphics.rendering.RenderManager;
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
public final class PostcardMessageRenderUseCase_Factory implements Factory<PostcardMessageRenderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  /**
   * RenderManager comes from the graphics rendering package and is the only non-repository
   * dependency here.
   */
  private final Provider<RenderManager> renderManagerProvider;

  public PostcardMessageRenderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<RenderManager> renderManagerProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.renderManagerProvider = renderManagerProvider;
  }

  @Override
  public PostcardMessageRenderUseCase get() {
    // All three providers are called on each get, left to right. A failure in any of them
    // propagates out of get, and no use case is built.
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), renderManagerProvider.get());
  }

  public static PostcardMessageRenderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<RenderManager> renderManagerProvider) {
    return new PostcardMessageRenderUseCase_Factory(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, renderManagerProvider);
  }

  /**
   * The parameter order (order repository, postcard repository, render manager) must match the
   * constructor call below. Callers holding ready instances can use this method directly without
   * providers.
   */
  public static PostcardMessageRenderUseCase newInstance(
      OrderRepositoryRefactored orderRepository,
      PostcardRepositoryRefactored postcardRepository, RenderManager renderManager) {
    return new PostcardMessageRenderUseCase(orderRepository, postcardRepository, renderManager);
  }
}
