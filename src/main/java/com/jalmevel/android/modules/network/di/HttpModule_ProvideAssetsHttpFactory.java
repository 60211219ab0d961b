/*
 * Supplies AssetsHttp by passing the RestApiService-qualified RestApi to
 * HttpModule.provideAssetsHttp. This follows the same pattern as the AddressHttp factory; only the
 * module method called differs.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.AssetsHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideAssetsHttpFactory implements Factory<AssetsHttp> {
  private final HttpModule module;

  /**
   * The RestApi is resolved only when get runs, not when the factory is created.
   */
  private final Provider<RestApi> apiProvider;

  public HttpModule_ProvideAssetsHttpFactory(HttpModule module, Provider<RestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AssetsHttp get() {
    return provideAssetsHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideAssetsHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider) {
    return new HttpModule_ProvideAssetsHttpFactory(module, apiProvider);
  }

  /**
   * A null return from the module method raises a NullPointerException here.
   */
  public static AssetsHttp provideAssetsHttp(HttpModule instance, RestApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetsHttp(api));
  }
}
