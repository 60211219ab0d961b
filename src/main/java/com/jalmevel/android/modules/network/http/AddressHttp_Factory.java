/*
 * Builds AddressHttp objects for Dagger: the factory holds a RestApi provider, and each get() asks
 * it for a RestApi and passes it to the AddressHttp constructor through newInstance.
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
public final class AddressHttp_Factory implements Factory<AddressHttp> {
  private final Provider<RestApi> apiProvider;

  public AddressHttp_Factory(Provider<RestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressHttp get() {
    // A new AddressHttp is built on every call, while whether the RestApi is shared between them
    // depends on how apiProvider is bound.
    return newInstance(apiProvider.get());
  }

  public static AddressHttp_Factory create(Provider<RestApi> apiProvider) {
    return new AddressHttp_Factory(apiProvider);
  }

  public static AddressHttp newInstance(RestApi api) {
    return new AddressHttp(api);
  }
}
