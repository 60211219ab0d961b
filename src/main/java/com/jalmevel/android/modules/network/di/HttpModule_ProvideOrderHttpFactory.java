/*
 * Provides OrderHttp by passing a RestApi, looked up from its provider when get is called, to
 * HttpModule.provideOrderHttp.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.OrderHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideOrderHttpFactory implements Factory<OrderHttp> {
  /**
   * The module whose provideOrderHttp does the actual construction. Both get and the static helper
   * route through it.
   */
  private final HttpModule module;

  private final Provider<RestApi> apiProvider;

  public HttpModule_ProvideOrderHttpFactory(HttpModule module, Provider<RestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderHttp get() {
    return provideOrderHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideOrderHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider) {
    return new HttpModule_ProvideOrderHttpFactory(module, apiProvider);
  }

  /**
   * Static, so callers holding a module and a RestApi can build an OrderHttp without a factory. A
   * null from the module becomes a NullPointerException.
   */
  public static OrderHttp provideOrderHttp(HttpModule instance, RestApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderHttp(api));
  }
}
