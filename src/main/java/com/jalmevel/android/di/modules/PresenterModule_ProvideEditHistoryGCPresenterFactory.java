/*
 * Supplies an EditHistoryGCPresenter through Dagger by resolving twelve dependencies and handing
 * them, in a fixed order, to PresenterModule's provideEditHistoryGCPresenter. The twelve are seven
 * repositories, four buses and a RenderManager, each taken from its own provider. The constructor
 * and create() only record the module and the providers, so the dependency graph is touched only
 * when get() is called. Every get() resolves all twelve providers afresh and calls the module
 * method again, since this class holds no presenter between calls. A null return from the module
 * raises an exception instead of being passed on.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.history.order_summary.edit_product.EditHistoryGCPresenter;
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;
import com.jalmevel.android.ui.payment.PaymentBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideEditHistoryGCPresenterFactory implements Factory<EditHistoryGCPresenter> {
  private final PresenterModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * The six other repositories here come from the legacy package, but this AnalyticsRepository is
   * the type in com.jalmevel.android.repositories. The graph must therefore hold a binding for
   * that type, not for the legacy one.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  /**
   * This GreetingCardBus is the input that sets this factory apart from the postcard editing
   * factory, which takes a PostcardBus in the same position.
   */
  private final Provider<GreetingCardBus> greetingCardBusProvider;

  private final Provider<PaymentBus> paymentBusProvider;

  private final Provider<OrderEditingBus> orderEditingBusProvider;

  private final Provider<RenderManager> renderManagerProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  /**
   * Stores the module and all twelve providers without calling any of them. A null argument is not
   * rejected here; it only shows up as a NullPointerException when get() reaches it.
   */
  public PresenterModule_ProvideEditHistoryGCPresenterFactory(PresenterModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<GreetingCardBus> greetingCardBusProvider,
      Provider<PaymentBus> paymentBusProvider,
      Provider<OrderEditingBus> orderEditingBusProvider,
      Provider<RenderManager> renderManagerProvider,
      Provider<ControlsBus> controlsBusProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.greetingCardBusProvider = greetingCardBusProvider;
    this.paymentBusProvider = paymentBusProvider;
    this.orderEditingBusProvider = orderEditingBusProvider;
    this.renderManagerProvider = renderManagerProvider;
    this.controlsBusProvider = controlsBusProvider;
  }

  @Override
  public EditHistoryGCPresenter get() {
    // The arguments are evaluated left to right, so the providers are asked in the order listed.
    // An exception from one provider stops the remaining providers from being asked and keeps the
    // module method from running. Whether two get() calls share dependency instances depends on
    // how each provider's binding is set up, not on this class.
    return provideEditHistoryGCPresenter(
        module,
        productRepositoryProvider.get(),
        postcardRepositoryProvider.get(),
        greetingCardRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        analyticsRepositoryProvider.get(),
        imageRepositoryProvider.get(),
        addressRepositoryProvider.get(),
        greetingCardBusProvider.get(),
        paymentBusProvider.get(),
        orderEditingBusProvider.get(),
        renderManagerProvider.get(),
        controlsBusProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same thirteen
   * arguments in the same order.
   */
  public static PresenterModule_ProvideEditHistoryGCPresenterFactory create(PresenterModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<GreetingCardBus> greetingCardBusProvider, Provider<PaymentBus> paymentBusProvider,
      Provider<OrderEditingBus> orderEditingBusProvider,
      Provider<RenderManager> renderManagerProvider,
      Provider<ControlsBus> controlsBusProvider) {
    return new PresenterModule_ProvideEditHistoryGCPresenterFactory(module, productRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, orderRepositoryProvider, analyticsRepositoryProvider, imageRepositoryProvider, addressRepositoryProvider, greetingCardBusProvider, paymentBusProvider, orderEditingBusProvider, renderManagerProvider, controlsBusProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideEditHistoryGCPresenter(ProductRepository, PostcardRepository, GreetingCardRepository, OrderRepository, AnalyticsRepository, ImageRepository, AddressRepository, GreetingCardBus, PaymentBus, OrderEditingBus, RenderManager, ControlsBus)}.
   */
  public static EditHistoryGCPresenter provideEditHistoryGCPresenter(PresenterModule instance,
      ProductRepository productRepository, PostcardRepository postcardRepository,
      GreetingCardRepository greetingCardRepository, OrderRepository orderRepository,
      AnalyticsRepository analyticsRepository, ImageRepository imageRepository,
      AddressRepository addressRepository, GreetingCardBus greetingCardBus, PaymentBus paymentBus,
      OrderEditingBus orderEditingBus, RenderManager renderManager, ControlsBus controlsBus) {
    // Passes already-resolved dependencies straight to the module, so a caller holding the
    // instances can build the presenter without providers. Dagger's checkNotNull throws a
    // NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideEditHistoryGCPresenter(productRepository, postcardRepository, greetingCardRepository, orderRepository, analyticsRepository, imageRepository, addressRepository, greetingCardBus, paymentBus, orderEditingBus, renderManager, controlsBus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
