/*
 * Creates DeviceRepository objects for Dagger from six providers: two HTTP clients, preference
 * stores for the device, payments and tokens, and a Gson instance. get() pulls one value from each
 * provider in constructor order and passes them to newInstance, the only method here that calls
 * the constructor. create() builds the factory the same way the public constructor does. Nothing
 * is cached here, so one factory can hand out many repositories unless it is wrapped for the
 * Singleton scope.
 */
package com.jalmevel.android.repositories;

import com.google.gson.Gson;
import com.jalmevel.android.modules.network.http.DeviceHttp;
import com.jalmevel.android.modules.network.prefs.TokenPrefs;
import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.prefs.DevicePrefs;
import com.jalmevel.android.prefs.PaymentPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<DeviceHttp> deviceHttpProvider;

  private final Provider<ConfigHttp> configHttpProvider;

  private final Provider<DevicePrefs> devicePrefsProvider;

  private final Provider<PaymentPrefs> paymentPrefsProvider;

  private final Provider<TokenPrefs> tokenPrefsProvider;

  // Gson comes through a provider like every other dependency, so the repository uses whichever
  // Gson binding the graph supplies for JSON.
  private final Provider<Gson> gsonProvider;

  public DeviceRepository_Factory(Provider<DeviceHttp> deviceHttpProvider,
      Provider<ConfigHttp> configHttpProvider, Provider<DevicePrefs> devicePrefsProvider,
      Provider<PaymentPrefs> paymentPrefsProvider, Provider<TokenPrefs> tokenPrefsProvider,
      Provider<Gson> gsonProvider) {
    this.deviceHttpProvider = deviceHttpProvider;
    this.configHttpProvider = configHttpProvider;
    this.devicePrefsProvider = devicePrefsProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceRepository get() {
    // If any provider throws, the exception reaches the caller and no repository is created.
    return newInstance(deviceHttpProvider.get(), configHttpProvider.get(), devicePrefsProvider.get(), paymentPrefsProvider.get(), tokenPrefsProvider.get(), gsonProvider.get());
  }

  public static DeviceRepository_Factory create(Provider<DeviceHttp> deviceHttpProvider,
      Provider<ConfigHttp> configHttpProvider, Provider<DevicePrefs> devicePrefsProvider,
      Provider<PaymentPrefs> paymentPrefsProvider, Provider<TokenPrefs> tokenPrefsProvider,
      Provider<Gson> gsonProvider) {
    return new DeviceRepository_Factory(deviceHttpProvider, configHttpProvider, devicePrefsProvider, paymentPrefsProvider, tokenPrefsProvider, gsonProvider);
  }

  // The parameter order here fixes the order that get() must follow. Because the six types all
  // differ, passing arguments in the wrong order would not compile.
  public static DeviceRepository newInstance(DeviceHttp deviceHttp, ConfigHttp configHttp,
      DevicePrefs devicePrefs, PaymentPrefs paymentPrefs, TokenPrefs tokenPrefs, Gson gson) {
    return new DeviceRepository(deviceHttp, configHttp, devicePrefs, paymentPrefs, tokenPrefs, gson);
  }
}
