/*
 * Supplies BundlesHttp instances for dependency injection by passing a RestApi from its provider
 * to HttpModule.provideBundlesHttp. A caller can build the factory with create and call get, or
 * skip the object and call the static provideBundlesHttp with values it already holds.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.BundlesHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideBundlesHttpFactory implements Factory<BundlesHttp> {
  private final HttpModule module;

  private final Provider<RestApi> apiProvider;

  public HttpModule_ProvideBundlesHttpFactory(HttpModule module,
      Provider<RestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Resolves the RestApi again on each call and builds a new BundlesHttp through the module.
   * Nothing is cached here, so keeping one shared instance depends on whatever holds this factory.
   */
  @Override
  public BundlesHttp get() {
    return provideBundlesHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideBundlesHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider) {
    return new HttpModule_ProvideBundlesHttpFactory(module, apiProvider);
  }

  public static BundlesHttp provideBundlesHttp(HttpModule instance, RestApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideBundlesHttp(api));
  }
}
