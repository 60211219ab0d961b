/*
 * Builds a ResendShipmentManager from five repositories (product, order, address, postcard and
 * greeting card) by passing them to ManagerModule.provideResendShipmentManager. Each repository
 * arrives through its own Provider and is resolved only when get() runs, so building this factory
 * does not build any repository. The result is checked for null before it is returned, and no
 * manager is kept between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded as metadata only, and the empty qualifier metadata means none of
 * the five repository dependencies carries a qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ManagerModule_ProvideResendShipmentManagerFactory implements Factory<ResendShipmentManager> {
  private final ManagerModule module;

  /**
   * Holding Providers rather than repositories defers creating each repository until get(). The
   * six fields are assigned once in the constructor and never reassigned.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  public ManagerModule_ProvideResendShipmentManagerFactory(ManagerModule module,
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

  @Override
  public ResendShipmentManager get() {
    // Java evaluates these arguments left to right, so the repositories are fetched in the order
    // product, order, address, postcard, greeting card. If one provider throws, the later ones are
    // not queried and no manager is built.
    return provideResendShipmentManager(module, productRepositoryProvider.get(), orderRepositoryProvider.get(), addressRepositoryProvider.get(), postcardRepositoryProvider.get(), greetingCardRepositoryProvider.get());
  }

  public static ManagerModule_ProvideResendShipmentManagerFactory create(ManagerModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider) {
    return new ManagerModule_ProvideResendShipmentManagerFactory(module, productRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all five repositories build the manager directly, skipping
   * the Provider lookups while keeping the same null check as get().
   */
  public static ResendShipmentManager provideResendShipmentManager(ManagerModule instance,
      ProductRepository productRepository, OrderRepository orderRepository,
      AddressRepository addressRepository, PostcardRepository postcardRepository,
      GreetingCardRepository greetingCardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideResendShipmentManager(productRepository, orderRepository, addressRepository, postcardRepository, greetingCardRepository));
  }
}
