/*
 * Builds TextEditorViewModel instances for Dagger from five providers: product, handwriting, order
 * and postcard repositories plus a product-flow analytics interactor. get resolves every provider
 * on each call and forwards the values through newInstance, so a provider is never read before a
 * view model is requested. create and the constructor produce identical factories, and newInstance
 * accepts resolved dependencies directly.
 */
package com.jalmevel.android.ui.text_editors.text_editor;

import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextEditorViewModel_Factory implements Factory<TextEditorViewModel> {
  /**
   * Each field holds a Provider, not the dependency, so scoping decisions stay with the binding
   * that supplied it.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * No null checks; a null provider surfaces as a NullPointerException only inside get.
   */
  public TextEditorViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public TextEditorViewModel get() {
    // Order matches newInstance's parameters; an exception from any provider stops construction
    // before the view model exists.
    return newInstance(productRepositoryProvider.get(), handwritingRepositoryProvider.get(), orderRepositoryProvider.get(), postcardRepositoryProvider.get(), analyticsInteractorProvider.get());
  }

  public static TextEditorViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new TextEditorViewModel_Factory(productRepositoryProvider, handwritingRepositoryProvider, orderRepositoryProvider, postcardRepositoryProvider, analyticsInteractorProvider);
  }

  /**
   * Builds one new view model per call from already-resolved dependencies, without touching any
   * provider.
   */
  public static TextEditorViewModel newInstance(ProductRepository productRepository,
      HandwritingRepository handwritingRepository, OrderRepository orderRepository,
      PostcardRepository postcardRepository, ProductFlowAnalyticsInteractor analyticsInteractor) {
    return new TextEditorViewModel(productRepository, handwritingRepository, orderRepository, postcardRepository, analyticsInteractor);
  }
}
