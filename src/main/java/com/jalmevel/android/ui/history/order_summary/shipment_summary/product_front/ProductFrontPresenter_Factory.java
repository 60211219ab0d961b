/*
 * Builds ProductFrontPresenter objects from two repositories, the OrderRepository from the legacy
 * package and OrderRepositoryRefactored, so the graph must bind both types. get() resolves both
 * providers on every call and passes them to newInstance, which runs the constructor; create just
 * wraps the providers in a new factory. No caching happens here, so any reuse depends on the
 * bindings' scopes.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.OrderRepository;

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
public final class ProductFrontPresenter_Factory implements Factory<ProductFrontPresenter> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    // Separate provider of a distinct type; its value is not derived from the OrderRepository
    // provider above.
    private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

    public ProductFrontPresenter_Factory(Provider<OrderRepository> orderRepositoryProvider,
                                         Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    }

    @Override
    public ProductFrontPresenter get() {
        // The legacy repository is resolved first, then OrderRepositoryRefactored; a provider that
        // throws stops construction.
        return newInstance(orderRepositoryProvider.get(), orderRepositoryRefactoredProvider.get());
    }

    public static ProductFrontPresenter_Factory create(
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
        return new ProductFrontPresenter_Factory(orderRepositoryProvider, orderRepositoryRefactoredProvider);
    }

    public static ProductFrontPresenter newInstance(OrderRepository orderRepository,
                                                    OrderRepositoryRefactored orderRepositoryRefactored) {
        return new ProductFrontPresenter(orderRepository, orderRepositoryRefactored);
    }
}
