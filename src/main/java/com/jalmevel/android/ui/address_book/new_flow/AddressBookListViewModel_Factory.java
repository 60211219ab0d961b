/*
 * Builds AddressBookListViewModel objects from five dependencies. get resolves every provider and
 * passes the results to newInstance, which calls the view model's constructor. Each get call
 * therefore yields a new view model, while the dependencies are whatever their providers return at
 * that moment. create is the static way to build the factory from providers, and newInstance can
 * be called directly by code that already holds the dependencies.
 */
package com.jalmevel.android.ui.address_book.new_flow;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.utils.DeliveryInfoUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookListViewModel_Factory implements Factory<AddressBookListViewModel> {
  /**
   * Held as providers, so nothing is resolved until get(), and the factory can be built before its
   * dependencies can be made.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<DeliveryInfoUtil> deliveryInfoUtilProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public AddressBookListViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<DeliveryInfoUtil> deliveryInfoUtilProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.deliveryInfoUtilProvider = deliveryInfoUtilProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * No caching: two get() calls give two distinct view models, so keeping one per screen is up to
   * the caller that stores the result.
   */
  @Override
  public AddressBookListViewModel get() {
    // Java evaluates these arguments left to right in constructor order; if one provider throws,
    // no view model is made and the values already fetched are dropped.
    return newInstance(addressRepositoryProvider.get(), deliveryInfoUtilProvider.get(), accountManagerProvider.get(), deviceRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AddressBookListViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<DeliveryInfoUtil> deliveryInfoUtilProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AddressBookListViewModel_Factory(addressRepositoryProvider, deliveryInfoUtilProvider, accountManagerProvider, deviceRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Argument order follows the AddressBookListViewModel constructor, so a change to that
   * constructor's parameters has to be mirrored here, in get, and in create.
   */
  public static AddressBookListViewModel newInstance(AddressRepository addressRepository,
      DeliveryInfoUtil deliveryInfoUtil, TNAccountManager accountManager,
      DeviceRepository deviceRepository, AnalyticsRepository analyticsRepository) {
    return new AddressBookListViewModel(addressRepository, deliveryInfoUtil, accountManager, deviceRepository, analyticsRepository);
  }
}
