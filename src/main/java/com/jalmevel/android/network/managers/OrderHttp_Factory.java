/*
 * Dagger-generated Factory that builds an OrderHttp from two Providers. Each get() pulls a fresh
 * RestApi and ErrorBuilder from them and constructs a new OrderHttp.
 */
package com.jalmevel.android.network.managers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the RestApi dependency is bound under the RestApiService
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.jalmevel.android.di.RestApiService")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderHttp_Factory implements Factory<OrderHttp> {
  private final Provider<RestApi> apiProvider;

  private final Provider<ErrorBuilder> errorBuilderProvider;

  public OrderHttp_Factory(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    this.apiProvider = apiProvider;
    this.errorBuilderProvider = errorBuilderProvider;
  }

  @Override
  public OrderHttp get() {
    return newInstance(apiProvider.get(), errorBuilderProvider.get());
  }

  // create wraps the providers for component wiring, while newInstance skips them and calls the
  // constructor directly with ready values.
  public static OrderHttp_Factory create(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    return new OrderHttp_Factory(apiProvider, errorBuilderProvider);
  }

  public static OrderHttp newInstance(RestApi api, ErrorBuilder errorBuilder) {
    return new OrderHttp(api, errorBuilder);
  }
}
