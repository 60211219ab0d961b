/*
 * Supplies PostcardRenderStampUseCase through Dagger's Factory interface from providers of the
 * order repository, the postcard repository and the RenderManager. The constructor and create only
 * keep the providers. Each get call resolves all three and passes them to newInstance, which calls
 * the use case constructor, so every call produces a new use case. The dependencies are the same
 * three that PostcardRenderImagesUseCase takes.
 */
package com.jalmevel.android.use_cases.postcard;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;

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
public final class PostcardRenderStampUseCase_Factory implements Factory<PostcardRenderStampUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<RenderManager> renderManagerProvider;

  public PostcardRenderStampUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<RenderManager> renderManagerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.renderManagerProvider = renderManagerProvider;
  }

  @Override
  public PostcardRenderStampUseCase get() {
    // The argument order is order repository, postcard repository, render manager, matching
    // newInstance and the use case constructor.
    return newInstance(orderRepositoryProvider.get(), postcardRepositoryProvider.get(), renderManagerProvider.get());
  }

  public static PostcardRenderStampUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<RenderManager> renderManagerProvider) {
    return new PostcardRenderStampUseCase_Factory(orderRepositoryProvider, postcardRepositoryProvider, renderManagerProvider);
  }

  // Static, so the use case can be built from already-resolved dependencies without a factory
  // instance or any provider.
  public static PostcardRenderStampUseCase newInstance(OrderRepository orderRepository,
      PostcardRepository postcardRepository, RenderManager renderManager) {
    return new PostcardRenderStampUseCase(orderRepository, postcardRepository, renderManager);
  }
}
