/*
 * Builds OrderHttp objects for Dagger: each get() fetches a RestApi from the stored provider and
 * passes it to the OrderHttp constructor through newInstance.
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
public final class OrderHttp_Factory implements Factory<OrderHttp> {
  /**
   * This is the factory's only dependency: it is set once in the constructor and read on every
   * get().
   */
  private final Provider<RestApi> apiProvider;

  public OrderHttp_Factory(Provider<RestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderHttp get() {
    return newInstance(apiProvider.get());
  }

  public static OrderHttp_Factory create(Provider<RestApi> apiProvider) {
    return new OrderHttp_Factory(apiProvider);
  }

  public static OrderHttp newInstance(RestApi api) {
    return new OrderHttp(api);
  }
}
