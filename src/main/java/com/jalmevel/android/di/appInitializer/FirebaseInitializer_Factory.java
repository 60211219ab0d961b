/*
 * Dagger factory that constructs FirebaseInitializer around a DeviceRepository supplied by a
 * provider given at construction.
 */
package com.jalmevel.android.di.appInitializer;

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
public final class FirebaseInitializer_Factory implements Factory<FirebaseInitializer> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public FirebaseInitializer_Factory(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public FirebaseInitializer get() {
    // The provider is queried on every call, so whether initializers share one repository depends
    // on how that provider is scoped.
    return newInstance(deviceRepositoryProvider.get());
  }

  public static FirebaseInitializer_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    // Creates a new factory for each call, because it wraps the given provider.
    return new FirebaseInitializer_Factory(deviceRepositoryProvider);
  }

  public static FirebaseInitializer newInstance(DeviceRepository deviceRepository) {
    return new FirebaseInitializer(deviceRepository);
  }
}
