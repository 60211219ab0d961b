/*
 * Builds GiftContentHttp objects for Dagger: the factory keeps a RestApi provider, and each get()
 * fetches an api from it and passes it to the GiftContentHttp constructor through newInstance.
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
public final class GiftContentHttp_Factory implements Factory<GiftContentHttp> {
  private final Provider<RestApi> apiProvider;

  public GiftContentHttp_Factory(Provider<RestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GiftContentHttp get() {
    return newInstance(apiProvider.get());
  }

  public static GiftContentHttp_Factory create(Provider<RestApi> apiProvider) {
    return new GiftContentHttp_Factory(apiProvider);
  }

  /**
   * Builds the object straight from a RestApi that is already at hand, and get() delegates here,
   * so both paths construct it the same way.
   */
  public static GiftContentHttp newInstance(RestApi api) {
    return new GiftContentHttp(api);
  }
}
