/*
 * Builds AddressBookViewModel instances for Dagger from eleven providers. They cover address,
 * order, product, analytics, delivery-info, device and account services, plus four address,
 * greeting card and postcard use cases. The constructor only stores the providers, and the objects
 * are resolved later inside get. get pulls one value from each provider and hands them to
 * newInstance, which calls the view model's constructor, so every get produces a new view model.
 */
package com.jalmevel.android.ui.address_book;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase;
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateOrderFromProductUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardCreateDefaultStampUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardCreateOrderUseCase;
import com.jalmevel.android.utils.DeliveryInfoUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the object graph calls get whenever an AddressBookViewModel is
 * requested.
 */
public final class AddressBookViewModel_Factory implements Factory<AddressBookViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<DeliveryInfoUtil> deliveryInfoUtilProvider;

  private final Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider;

  private final Provider<GreetingCardCreateOrderFromProductUseCase> greetingCardCreateOrderUseCaseProvider;

  private final Provider<PostcardCreateDefaultStampUseCase> postcardCreateDefaultStampUseCaseProvider;

  private final Provider<PostcardCreateOrderUseCase> postcardCreateOrderUseCaseProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  /**
   * Parameters are stored unchecked; a null provider shows up only as a NullPointerException when
   * get later calls it.
   */
  public AddressBookViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<DeliveryInfoUtil> deliveryInfoUtilProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider,
      Provider<GreetingCardCreateOrderFromProductUseCase> greetingCardCreateOrderUseCaseProvider,
      Provider<PostcardCreateDefaultStampUseCase> postcardCreateDefaultStampUseCaseProvider,
      Provider<PostcardCreateOrderUseCase> postcardCreateOrderUseCaseProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.deliveryInfoUtilProvider = deliveryInfoUtilProvider;
    this.addressDeleteUseCaseProvider = addressDeleteUseCaseProvider;
    this.greetingCardCreateOrderUseCaseProvider = greetingCardCreateOrderUseCaseProvider;
    this.postcardCreateDefaultStampUseCaseProvider = postcardCreateDefaultStampUseCaseProvider;
    this.postcardCreateOrderUseCaseProvider = postcardCreateOrderUseCaseProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AddressBookViewModel get() {
    // Providers are queried in constructor order, and every dependency is resolved again on each
    // call, so a provider that builds a fresh object per request gives each view model its own
    // repository or use case; if any provider throws, no view model is created.
    return newInstance(addressRepositoryProvider.get(), orderRepositoryProvider.get(), productRepositoryProvider.get(), analyticsRepositoryProvider.get(), deliveryInfoUtilProvider.get(), addressDeleteUseCaseProvider.get(), greetingCardCreateOrderUseCaseProvider.get(), postcardCreateDefaultStampUseCaseProvider.get(), postcardCreateOrderUseCaseProvider.get(), deviceRepositoryProvider.get(), accountManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order.
   */
  public static AddressBookViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<DeliveryInfoUtil> deliveryInfoUtilProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider,
      Provider<GreetingCardCreateOrderFromProductUseCase> greetingCardCreateOrderUseCaseProvider,
      Provider<PostcardCreateDefaultStampUseCase> postcardCreateDefaultStampUseCaseProvider,
      Provider<PostcardCreateOrderUseCase> postcardCreateOrderUseCaseProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    return new AddressBookViewModel_Factory(addressRepositoryProvider, orderRepositoryProvider, productRepositoryProvider, analyticsRepositoryProvider, deliveryInfoUtilProvider, addressDeleteUseCaseProvider, greetingCardCreateOrderUseCaseProvider, postcardCreateDefaultStampUseCaseProvider, postcardCreateOrderUseCaseProvider, deviceRepositoryProvider, accountManagerProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, skipping providers entirely; within
   * this class it is the only caller of the AddressBookViewModel constructor, so a change to that
   * constructor's parameters has to be mirrored here and in get.
   */
  public static AddressBookViewModel newInstance(AddressRepository addressRepository,
      OrderRepository orderRepository, ProductRepository productRepository,
      AnalyticsRepository analyticsRepository, DeliveryInfoUtil deliveryInfoUtil,
      AddressDeleteUseCase addressDeleteUseCase,
      GreetingCardCreateOrderFromProductUseCase greetingCardCreateOrderUseCase,
      PostcardCreateDefaultStampUseCase postcardCreateDefaultStampUseCase,
      PostcardCreateOrderUseCase postcardCreateOrderUseCase, DeviceRepository deviceRepository,
      TNAccountManager accountManager) {
    // All eleven parameter types differ, so arguments passed in the wrong order fail to compile
    // rather than being silently swapped.
    return new AddressBookViewModel(addressRepository, orderRepository, productRepository, analyticsRepository, deliveryInfoUtil, addressDeleteUseCase, greetingCardCreateOrderUseCase, postcardCreateDefaultStampUseCase, postcardCreateOrderUseCase, deviceRepository, accountManager);
  }
}
