/*
 * Builds BugsnagInitializer objects for Dagger, feeding each one a TNAccountManager and a
 * DeviceRepository taken from providers stored at construction. get() resolves both providers on
 * each call; newInstance() lets callers supply the two objects directly.
 */
package com.jalmevel.android.di.appInitializer;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.DeviceRepository;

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
public final class BugsnagInitializer_Factory implements Factory<BugsnagInitializer> {
  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public BugsnagInitializer_Factory(Provider<TNAccountManager> accountManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public BugsnagInitializer get() {
    // The account manager is resolved before the device repository, matching the initializer
    // constructor's argument order.
    return newInstance(accountManagerProvider.get(), deviceRepositoryProvider.get());
  }

  public static BugsnagInitializer_Factory create(
      Provider<TNAccountManager> accountManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    // No shared instance here: the factory is bound to the providers passed in, so each call
    // creates a new one.
    return new BugsnagInitializer_Factory(accountManagerProvider, deviceRepositoryProvider);
  }

  public static BugsnagInitializer newInstance(TNAccountManager accountManager,
      DeviceRepository deviceRepository) {
    return new BugsnagInitializer(accountManager, deviceRepository);
  }
}
