/*
 * Builds CheckoutPostageDateUseCase objects for Dagger from seven dependencies: the repositories
 * for products, orders and gifts, a delivery-info helper, and three other use cases. The providers
 * are stored when the factory is made. They are not called until get() runs, so each dependency is
 * resolved when an object is built, not when the factory is wired. get() then hands the resolved
 * values to newInstance, which calls the use case constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderPostageDateUseCase;
import com.jalmevel.android.utils.DeliveryInfoUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger reads these annotations; both metadata annotations are given no arguments, so they record
 * no scope name and no qualifier for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPostageDateUseCase_Factory implements Factory<CheckoutPostageDateUseCase> {
  /**
   * Each provider field holds a source that is only asked for a value inside get(), never in the
   * constructor.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<DeliveryInfoUtil> deliveryInfoUtilProvider;

  private final Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider;

  private final Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider;

  /**
   * Only stores the seven providers without calling them, so building the factory cannot fail
   * because a dependency is not yet available.
   */
  public CheckoutPostageDateUseCase_Factory(Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<DeliveryInfoUtil> deliveryInfoUtilProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.deliveryInfoUtilProvider = deliveryInfoUtilProvider;
    this.getShipmentMethodsUseCaseProvider = getShipmentMethodsUseCaseProvider;
    this.getCurrentOrderWithProductsUseCaseProvider = getCurrentOrderWithProductsUseCaseProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.updateOrderPostageDateUseCaseProvider = updateOrderPostageDateUseCaseProvider;
  }

  @Override
  public CheckoutPostageDateUseCase get() {
    // Resolves all seven providers in parameter order on every call and constructs a new use case
    // each time; an exception from any provider stops creation before the constructor runs.
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), deliveryInfoUtilProvider.get(), getShipmentMethodsUseCaseProvider.get(), getCurrentOrderWithProductsUseCaseProvider.get(), giftRepositoryProvider.get(), updateOrderPostageDateUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so callers can build the factory
   * without using new.
   */
  public static CheckoutPostageDateUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<DeliveryInfoUtil> deliveryInfoUtilProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider) {
    return new CheckoutPostageDateUseCase_Factory(productRepositoryProvider, orderRepositoryProvider, deliveryInfoUtilProvider, getShipmentMethodsUseCaseProvider, getCurrentOrderWithProductsUseCaseProvider, giftRepositoryProvider, updateOrderPostageDateUseCaseProvider);
  }

  /**
   * Builds the use case straight from already-resolved dependencies, bypassing the providers; its
   * parameter order must stay in step with the CheckoutPostageDateUseCase constructor and with the
   * calls in get().
   */
  public static CheckoutPostageDateUseCase newInstance(
      ProductRepositoryRefactored productRepository, OrderRepositoryRefactored orderRepository,
      DeliveryInfoUtil deliveryInfoUtil, GetShipmentMethodsUseCase getShipmentMethodsUseCase,
      GetCurrentOrderWithProductsUseCase getCurrentOrderWithProductsUseCase,
      GiftRepository giftRepository, UpdateOrderPostageDateUseCase updateOrderPostageDateUseCase) {
    return new CheckoutPostageDateUseCase(productRepository, orderRepository, deliveryInfoUtil, getShipmentMethodsUseCase, getCurrentOrderWithProductsUseCase, giftRepository, updateOrderPostageDateUseCase);
  }
}
