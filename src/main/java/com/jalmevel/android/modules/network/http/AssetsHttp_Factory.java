/*
 * Builds AssetsHttp objects for Dagger by asking the stored RestApi provider for an api on each
 * get() and passing it to the AssetsHttp constructor via newInstance.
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
public final class AssetsHttp_Factory implements Factory<AssetsHttp> {
  private final Provider<RestApi> apiProvider;

  public AssetsHttp_Factory(Provider<RestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AssetsHttp get() {
    return newInstance(apiProvider.get());
  }

  public static AssetsHttp_Factory create(Provider<RestApi> apiProvider) {
    return new AssetsHttp_Factory(apiProvider);
  }

  /**
   * Lets callers build an AssetsHttp from a RestApi they already hold, without going through a
   * Provider.
   */
  public static AssetsHttp newInstance(RestApi api) {
    return new AssetsHttp(api);
  }
}
