/*
 * Builds ProductSentPresenter from four dependencies: an OrderRepository, a ProductRepository, an
 * OrderConfirmationUseCase and a POPBus. get() resolves each provider and hands the values, with
 * the module, to the static provideProductSentPresenter. That method delegates to PresenterModule
 * and turns a null return into an exception. The constructor, create, get and the static method
 * all list the dependencies in the same order, so a new dependency must go into each of them and
 * into a field.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.history.order_summary.send_product.ProductSentPresenter;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PresenterModule_ProvideProductSentPresenterFactory implements Factory<ProductSentPresenter> {
  private final PresenterModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider;

  private final Provider<POPBus> popBusProvider;

  public PresenterModule_ProvideProductSentPresenterFactory(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider,
      Provider<POPBus> popBusProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderConfirmationUseCaseProvider = orderConfirmationUseCaseProvider;
    this.popBusProvider = popBusProvider;
  }

  @Override
  public ProductSentPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in order: order
    // repository, product repository, use case, bus. If one throws, the later ones are never
    // called and no presenter is built.
    return provideProductSentPresenter(module, orderRepositoryProvider.get(), productRepositoryProvider.get(), orderConfirmationUseCaseProvider.get(), popBusProvider.get());
  }

  public static PresenterModule_ProvideProductSentPresenterFactory create(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider,
      Provider<POPBus> popBusProvider) {
    return new PresenterModule_ProvideProductSentPresenterFactory(module, orderRepositoryProvider, productRepositoryProvider, orderConfirmationUseCaseProvider, popBusProvider);
  }

  public static ProductSentPresenter provideProductSentPresenter(PresenterModule instance,
      OrderRepository orderRepository, ProductRepository productRepository,
      OrderConfirmationUseCase orderConfirmationUseCase, POPBus popBus) {
    // A null from the module becomes a NullPointerException here. The four parameter types are all
    // different, so passing arguments in the wrong order fails to compile instead of miswiring.
    return Preconditions.checkNotNullFromProvides(instance.provideProductSentPresenter(orderRepository, productRepository, orderConfirmationUseCase, popBus));
  }
}
