/*
 * Assembles a DeviceHttp from two injected dependencies, a RestApi and the TokenPrefs store, and
 * delegates construction to HttpModule.provideDeviceHttp. get resolves both providers at call
 * time. The static provideDeviceHttp instead takes values that are already resolved, so callers
 * holding the objects can skip the providers.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.DeviceHttp;
import com.jalmevel.android.modules.network.prefs.TokenPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideDeviceHttpFactory implements Factory<DeviceHttp> {
  private final HttpModule module;

  private final Provider<RestApi> apiProvider;

  private final Provider<TokenPrefs> tokenPrefsProvider;

  public HttpModule_ProvideDeviceHttpFactory(HttpModule module, Provider<RestApi> apiProvider,
      Provider<TokenPrefs> tokenPrefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the RestApi is resolved before TokenPrefs. If
   * resolving the api throws, TokenPrefs is never requested.
   */
  @Override
  public DeviceHttp get() {
    return provideDeviceHttp(module, apiProvider.get(), tokenPrefsProvider.get());
  }

  public static HttpModule_ProvideDeviceHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider, Provider<TokenPrefs> tokenPrefsProvider) {
    return new HttpModule_ProvideDeviceHttpFactory(module, apiProvider, tokenPrefsProvider);
  }

  public static DeviceHttp provideDeviceHttp(HttpModule instance, RestApi api,
      TokenPrefs tokenPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceHttp(api, tokenPrefs));
  }
}
