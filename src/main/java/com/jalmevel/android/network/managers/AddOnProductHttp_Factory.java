/*
 * Dagger factory that builds AddressHttp's add-on counterpart from a RestApi provider bound under
 * the RestApiService qualifier and an ErrorBuilder provider.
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
public final class AddOnProductHttp_Factory implements Factory<AddOnProductHttp> {
  private final Provider<RestApi> apiProvider;

  private final Provider<ErrorBuilder> errorBuilderProvider;

  public AddOnProductHttp_Factory(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    this.apiProvider = apiProvider;
    this.errorBuilderProvider = errorBuilderProvider;
  }

  @Override
  public AddOnProductHttp get() {
    // Each call asks both providers for a value, so whether instances are shared depends on how
    // those providers are scoped.
    return newInstance(apiProvider.get(), errorBuilderProvider.get());
  }

  public static AddOnProductHttp_Factory create(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    return new AddOnProductHttp_Factory(apiProvider, errorBuilderProvider);
  }

  /**
   * Lets callers build an instance directly from ready values, without going through providers.
   */
  public static AddOnProductHttp newInstance(RestApi api, ErrorBuilder errorBuilder) {
    return new AddOnProductHttp(api, errorBuilder);
  }
}
