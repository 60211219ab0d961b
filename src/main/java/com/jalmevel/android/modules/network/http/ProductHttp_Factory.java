/*
 * Builds ProductHttp objects for Dagger: each get() fetches a RestApi from the stored provider and
 * passes it to the ProductHttp constructor through newInstance.
 */
package com.jalmevel.android.modules.network.http;

import com.jalmevel.android.modules.network.api.RestApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductHttp_Factory implements Factory<ProductHttp> {
  private final Provider<RestApi> apiProvider;

  public ProductHttp_Factory(Provider<RestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductHttp get() {
    // The provider is queried anew on every call, and a new ProductHttp is returned each time.
    return newInstance(apiProvider.get());
  }

  public static ProductHttp_Factory create(Provider<RestApi> apiProvider) {
    return new ProductHttp_Factory(apiProvider);
  }

  public static ProductHttp newInstance(RestApi api) {
    return new ProductHttp(api);
  }
}
