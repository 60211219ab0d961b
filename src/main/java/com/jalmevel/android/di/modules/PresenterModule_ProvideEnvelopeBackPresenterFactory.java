/*
 * Supplies EnvelopeBackPresenter instances to the Dagger graph by adapting a PresenterModule
 * method to the Factory interface. The constructor, or create, only stores the module and two
 * providers. Each get() pulls an OrderRepository and a ProductRepository from those providers and
 * hands them to the module's provideEnvelopeBackPresenter, whose result must not be null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterModule_ProvideEnvelopeBackPresenterFactory implements Factory<EnvelopeBackPresenter> {
  /**
   * The provideEnvelopeBackPresenter method is called on this receiver, and every get() uses the
   * same module object.
   */
  private final PresenterModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public PresenterModule_ProvideEnvelopeBackPresenterFactory(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public EnvelopeBackPresenter get() {
    // Nothing is cached here: every call resolves both providers again, left to right, and asks
    // the module for a presenter. Whether instances repeat depends on the providers and on the
    // module method.
    return provideEnvelopeBackPresenter(module, orderRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static PresenterModule_ProvideEnvelopeBackPresenterFactory create(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new PresenterModule_ProvideEnvelopeBackPresenterFactory(module, orderRepositoryProvider, productRepositoryProvider);
  }

  public static EnvelopeBackPresenter provideEnvelopeBackPresenter(PresenterModule instance,
      OrderRepository orderRepository, ProductRepository productRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvelopeBackPresenter(orderRepository, productRepository));
  }
}
