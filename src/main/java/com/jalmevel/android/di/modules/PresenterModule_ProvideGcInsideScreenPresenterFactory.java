/*
 * Creates a GreetingCardInsidePresenter by resolving five repositories and four buses from
 * providers and forwarding them, in a fixed order, to PresenterModule's
 * provideGcInsideScreenPresenter. The constructor and create() only keep references to the module
 * and the providers, so each dependency is created or looked up only when get() runs. Every get()
 * repeats all nine lookups and the module call, because this class stores no presenter between
 * calls. The static proxy method serves callers that already hold the dependencies, and both
 * routes refuse a null presenter.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.GreetingCardRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingBus;
import com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsidePresenter;
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideGcInsideScreenPresenterFactory implements Factory<GreetingCardInsidePresenter> {
  private final PresenterModule module;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<GreetingCardBus> greetingCardBusProvider;

  private final Provider<OrderEditingBus> orderEditingBusProvider;

  private final Provider<HandwritingBus> handwritingBusProvider;

  /**
   * Supplies the ControlsBus, which is passed last to the module method to match the final
   * ControlsBus parameter in its signature.
   */
  private final Provider<ControlsBus> controlBusProvider;

  /**
   * Stores the module and the nine providers without querying them. Null arguments pass through
   * unchecked and only surface as a NullPointerException during get().
   */
  public PresenterModule_ProvideGcInsideScreenPresenterFactory(PresenterModule module,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GreetingCardBus> greetingCardBusProvider,
      Provider<OrderEditingBus> orderEditingBusProvider,
      Provider<HandwritingBus> handwritingBusProvider,
      Provider<ControlsBus> controlBusProvider) {
    this.module = module;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.greetingCardBusProvider = greetingCardBusProvider;
    this.orderEditingBusProvider = orderEditingBusProvider;
    this.handwritingBusProvider = handwritingBusProvider;
    this.controlBusProvider = controlBusProvider;
  }

  @Override
  public GreetingCardInsidePresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // written, from the greeting card repository to the controls bus. A provider that throws stops
    // the remaining lookups, and the presenter is not built.
    return provideGcInsideScreenPresenter(
        module,
        greetingCardRepositoryProvider.get(),
        handwritingRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        imageRepositoryProvider.get(),
        productRepositoryProvider.get(),
        greetingCardBusProvider.get(),
        orderEditingBusProvider.get(),
        handwritingBusProvider.get(),
        controlBusProvider.get());
  }

  /**
   * Static alternative to the constructor; it takes the same ten arguments in the same order and
   * does nothing beyond constructing the factory.
   */
  public static PresenterModule_ProvideGcInsideScreenPresenterFactory create(PresenterModule module,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GreetingCardBus> greetingCardBusProvider,
      Provider<OrderEditingBus> orderEditingBusProvider,
      Provider<HandwritingBus> handwritingBusProvider,
      Provider<ControlsBus> controlBusProvider) {
    return new PresenterModule_ProvideGcInsideScreenPresenterFactory(module, greetingCardRepositoryProvider, handwritingRepositoryProvider, orderRepositoryProvider, imageRepositoryProvider, productRepositoryProvider, greetingCardBusProvider, orderEditingBusProvider, handwritingBusProvider, controlBusProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideGcInsideScreenPresenter(GreetingCardRepository, HandwritingRepository, OrderRepository, ImageRepository, ProductRepository, GreetingCardBus, OrderEditingBus, HandwritingBus, ControlsBus)}.
   */
  public static GreetingCardInsidePresenter provideGcInsideScreenPresenter(
      PresenterModule instance, GreetingCardRepository greetingCardRepository,
      HandwritingRepository handwritingRepository, OrderRepository orderRepository,
      ImageRepository imageRepository, ProductRepository productRepository,
      GreetingCardBus greetingCardBus, OrderEditingBus orderEditingBus,
      HandwritingBus handwritingBus, ControlsBus controlsBus) {
    // Calls the module method with dependencies the caller already holds. Dagger's checkNotNull
    // throws a NullPointerException with the message below if the module returns null, so the
    // returned presenter is never null.
    return Preconditions.checkNotNull(
        instance.provideGcInsideScreenPresenter(greetingCardRepository, handwritingRepository, orderRepository, imageRepository, productRepository, greetingCardBus, orderEditingBus, handwritingBus, controlsBus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
