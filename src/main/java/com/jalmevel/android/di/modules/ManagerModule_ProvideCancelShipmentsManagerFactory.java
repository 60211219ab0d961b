/*
 * Supplies CancelShipmentsManager by resolving five repository providers and handing them, with
 * the ManagerModule, to the module's provideCancelShipmentsManager. get() gathers the values, and
 * the static helper calls the module and turns a null result into an exception. @ScopeMetadata
 * names javax.inject.Singleton, but nothing here stores the result. Every get() resolves all five
 * repositories and calls the module again, so sharing one manager depends on the caller caching
 * it.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagerModule_ProvideCancelShipmentsManagerFactory implements Factory<CancelShipmentsManager> {
  // Shared module instance whose provide method performs the construction.
  private final ManagerModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  // Only keeps references. The providers are neither invoked nor null-checked until get().
  public ManagerModule_ProvideCancelShipmentsManagerFactory(ManagerModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
  }

  // Arguments are evaluated left to right, so the product repository provider runs first and the
  // greeting card provider last. An exception from any of them stops the call before the module is
  // reached.
  @Override
  public CancelShipmentsManager get() {
    return provideCancelShipmentsManager(module, productRepositoryProvider.get(), orderRepositoryProvider.get(), addressRepositoryProvider.get(), postcardRepositoryProvider.get(), greetingCardRepositoryProvider.get());
  }

  // Equivalent to the constructor, with arguments in the same order.
  public static ManagerModule_ProvideCancelShipmentsManagerFactory create(ManagerModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider) {
    return new ManagerModule_ProvideCancelShipmentsManagerFactory(module, productRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider);
  }

  // Can be called directly with ready repositories. A null from the module becomes a
  // NullPointerException rather than a null manager.
  public static CancelShipmentsManager provideCancelShipmentsManager(ManagerModule instance,
      ProductRepository productRepository, OrderRepository orderRepository,
      AddressRepository addressRepository, PostcardRepository postcardRepository,
      GreetingCardRepository greetingCardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelShipmentsManager(productRepository, orderRepository, addressRepository, postcardRepository, greetingCardRepository));
  }
}
