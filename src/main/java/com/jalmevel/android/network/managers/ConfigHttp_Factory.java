/*
 * Dagger factory that builds ConfigHttp from a RestApi provider bound under the RestApiService
 * qualifier and an ErrorBuilder provider.
 */
package com.jalmevel.android.network.managers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.jalmevel.android.di.RestApiService")
@DaggerGenerated
public final class ConfigHttp_Factory implements Factory<ConfigHttp> {
  private final Provider<RestApi> apiProvider;

  private final Provider<ErrorBuilder> errorBuilderProvider;

  public ConfigHttp_Factory(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    this.apiProvider = apiProvider;
    this.errorBuilderProvider = errorBuilderProvider;
  }

  @Override
  public ConfigHttp get() {
    // Each get() pulls a value from both providers, so how instances are shared is set by those
    // providers' scope.
    return newInstance(apiProvider.get(), errorBuilderProvider.get());
  }

  public static ConfigHttp_Factory create(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    return new ConfigHttp_Factory(apiProvider, errorBuilderProvider);
  }

  /**
   * Builds a ConfigHttp directly from ready values, without providers.
   */
  public static ConfigHttp newInstance(RestApi api, ErrorBuilder errorBuilder) {
    return new ConfigHttp(api, errorBuilder);
  }
}
