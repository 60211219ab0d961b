/*
 * Dagger factory that builds BlocksHttp from a RestApi provider bound under the RestApiService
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
public final class BlocksHttp_Factory implements Factory<BlocksHttp> {
  private final Provider<RestApi> apiProvider;

  private final Provider<ErrorBuilder> errorBuilderProvider;

  public BlocksHttp_Factory(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    this.apiProvider = apiProvider;
    this.errorBuilderProvider = errorBuilderProvider;
  }

  @Override
  public BlocksHttp get() {
    // Each get() pulls a value from both providers, so how instances are shared is set by those
    // providers' scope.
    return newInstance(apiProvider.get(), errorBuilderProvider.get());
  }

  public static BlocksHttp_Factory create(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    return new BlocksHttp_Factory(apiProvider, errorBuilderProvider);
  }

  /**
   * Builds a BlocksHttp directly from ready values.
   */
  public static BlocksHttp newInstance(RestApi api, ErrorBuilder errorBuilder) {
    return new BlocksHttp(api, errorBuilder);
  }
}
