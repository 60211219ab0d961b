/*
 * Supplies an EditHistoryPCPresenter through Dagger by resolving twelve dependencies and passing
 * them, in a fixed order, to PresenterModule's provideEditHistoryPCPresenter. The twelve are seven
 * repositories, four buses and a RenderManager, each taken from its own provider. The constructor
 * and create() only store the module and the providers; nothing is resolved until get() is called.
 * Every get() queries all twelve providers again and calls the module method anew, with no
 * presenter cached in this class. A null presenter from the module raises an exception rather than
 * reaching the caller.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.GreetingCardRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.PostcardRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.history.order_summary.edit_product.EditHistoryPCPresenter;
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.postcard.PostcardBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideEditHistoryPCPresenterFactory implements Factory<EditHistoryPCPresenter> {
  private final PresenterModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  /**
   * PostcardBus fills the slot that the greeting card editing factory fills with GreetingCardBus.
   * The other eleven dependencies match that factory by name and position. Every repository here,
   * however, is imported from com.jalmevel.android.repositories, while most there come from the
   * legacy package.
   */
  private final Provider<PostcardBus> postcardBusProvider;

  private final Provider<PaymentBus> paymentBusProvider;

  private final Provider<OrderEditingBus> orderEditingBusProvider;

  private final Provider<RenderManager> renderManagerProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  /**
   * Records the module and the twelve providers only; none is called here. A null argument is not
   * caught until get() dereferences it, and then it fails with a NullPointerException.
   */
  public PresenterModule_ProvideEditHistoryPCPresenterFactory(PresenterModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PostcardBus> postcardBusProvider,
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
    this.postcardBusProvider = postcardBusProvider;
    this.paymentBusProvider = paymentBusProvider;
    this.orderEditingBusProvider = orderEditingBusProvider;
    this.renderManagerProvider = renderManagerProvider;
    this.controlsBusProvider = controlsBusProvider;
  }

  @Override
  public EditHistoryPCPresenter get() {
    // Providers are asked left to right in the order written, starting with the product repository
    // and ending with the controls bus. If any provider throws, the later ones are never asked and
    // provideEditHistoryPCPresenter is not reached.
    return provideEditHistoryPCPresenter(
        module,
        productRepositoryProvider.get(),
        postcardRepositoryProvider.get(),
        greetingCardRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        analyticsRepositoryProvider.get(),
        imageRepositoryProvider.get(),
        addressRepositoryProvider.get(),
        postcardBusProvider.get(),
        paymentBusProvider.get(),
        orderEditingBusProvider.get(),
        renderManagerProvider.get(),
        controlsBusProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same thirteen arguments in the same order
   * and adds no checks.
   */
  public static PresenterModule_ProvideEditHistoryPCPresenterFactory create(PresenterModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PostcardBus> postcardBusProvider, Provider<PaymentBus> paymentBusProvider,
      Provider<OrderEditingBus> orderEditingBusProvider,
      Provider<RenderManager> renderManagerProvider,
      Provider<ControlsBus> controlsBusProvider) {
    return new PresenterModule_ProvideEditHistoryPCPresenterFactory(module, productRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, orderRepositoryProvider, analyticsRepositoryProvider, imageRepositoryProvider, addressRepositoryProvider, postcardBusProvider, paymentBusProvider, orderEditingBusProvider, renderManagerProvider, controlsBusProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideEditHistoryPCPresenter(ProductRepository, PostcardRepository, GreetingCardRepository, OrderRepository, AnalyticsRepository, ImageRepository, AddressRepository, PostcardBus, PaymentBus, OrderEditingBus, RenderManager, ControlsBus)}.
   */
  public static EditHistoryPCPresenter provideEditHistoryPCPresenter(PresenterModule instance,
      ProductRepository productRepository, PostcardRepository postcardRepository,
      GreetingCardRepository greetingCardRepository, OrderRepository orderRepository,
      AnalyticsRepository analyticsRepository, ImageRepository imageRepository,
      AddressRepository addressRepository, PostcardBus postcardBus, PaymentBus paymentBus,
      OrderEditingBus orderEditingBus, RenderManager renderManager, ControlsBus controlsBus) {
    // Lets a caller that already has the dependencies call the module method directly. Dagger's
    // checkNotNull throws a NullPointerException with the message below if that method returns
    // null, so a returned presenter is never null.
    return Preconditions.checkNotNull(
        instance.provideEditHistoryPCPresenter(productRepository, postcardRepository, greetingCardRepository, orderRepository, analyticsRepository, imageRepository, addressRepository, postcardBus, paymentBus, orderEditingBus, renderManager, controlsBus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
