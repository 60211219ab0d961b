/*
 * Builds EnvelopeBackPresenter objects from an OrderRepository and a ProductRepository. get()
 * resolves both providers on each call and forwards them to newInstance, which runs the
 * presenter's constructor, while create only wraps the two providers in a new factory. Nothing is
 * cached here, so any sharing of presenters or repositories comes from how the graph scopes their
 * bindings.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back;

import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;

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
public final class EnvelopeBackPresenter_Factory implements Factory<EnvelopeBackPresenter> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<ProductRepository> productRepositoryProvider;

    public EnvelopeBackPresenter_Factory(Provider<OrderRepository> orderRepositoryProvider,
                                         Provider<ProductRepository> productRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    @Override
    public EnvelopeBackPresenter get() {
        // The order repository is resolved before the product repository; if either provider
        // throws, no presenter is built.
        return newInstance(orderRepositoryProvider.get(), productRepositoryProvider.get());
    }

    public static EnvelopeBackPresenter_Factory create(
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider) {
        return new EnvelopeBackPresenter_Factory(orderRepositoryProvider, productRepositoryProvider);
    }

    public static EnvelopeBackPresenter newInstance(OrderRepository orderRepository,
                                                    ProductRepository productRepository) {
        // Arguments are passed by position and must follow the constructor's parameter order.
        return new EnvelopeBackPresenter(orderRepository, productRepository);
    }
}
