/*
 * Builds DeviceHttp objects for Dagger from two providers, a RestApi and TokenPrefs. Each get()
 * pulls one value from each provider, the api first, and hands both to newInstance, which passes
 * them to the DeviceHttp constructor.
 */
package com.jalmevel.android.modules.network.http;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.prefs.TokenPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceHttp_Factory implements Factory<DeviceHttp> {
  private final Provider<RestApi> apiProvider;

  private final Provider<TokenPrefs> tokenPrefsProvider;

  public DeviceHttp_Factory(Provider<RestApi> apiProvider,
      Provider<TokenPrefs> tokenPrefsProvider) {
    this.apiProvider = apiProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  @Override
  public DeviceHttp get() {
    return newInstance(apiProvider.get(), tokenPrefsProvider.get());
  }

  /**
   * create only stores the two providers, and no RestApi or TokenPrefs is requested until get()
   * runs.
   */
  public static DeviceHttp_Factory create(Provider<RestApi> apiProvider,
      Provider<TokenPrefs> tokenPrefsProvider) {
    return new DeviceHttp_Factory(apiProvider, tokenPrefsProvider);
  }

  public static DeviceHttp newInstance(RestApi api, TokenPrefs tokenPrefs) {
    return new DeviceHttp(api, tokenPrefs);
  }
}
