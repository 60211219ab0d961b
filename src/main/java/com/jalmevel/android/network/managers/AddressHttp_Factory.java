/*
 * Dagger factory that builds AddressHttp from a RestApi provider bound under the RestApiService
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
public final class AddressHttp_Factory implements Factory<AddressHttp> {
  private final Provider<RestApi> apiProvider;

  private final Provider<ErrorBuilder> errorBuilderProvider;

  public AddressHttp_Factory(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    this.apiProvider = apiProvider;
    this.errorBuilderProvider = errorBuilderProvider;
  }

  @Override
  public AddressHttp get() {
    // Each get() pulls a value from both providers, so sharing depends on how those providers are
    // scoped.
    return newInstance(apiProvider.get(), errorBuilderProvider.get());
  }

  /**
   * Wraps existing providers in a new factory.
   */
  public static AddressHttp_Factory create(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    return new AddressHttp_Factory(apiProvider, errorBuilderProvider);
  }

  /**
   * Builds an AddressHttp directly from ready values, without providers.
   */
  public static AddressHttp newInstance(RestApi api, ErrorBuilder errorBuilder) {
    return new AddressHttp(api, errorBuilder);
  }
}
