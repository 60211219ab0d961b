/*
 * Dagger factory that builds PaymentHttp from a RestApi and an ErrorBuilder, each taken from its
 * own Provider. The qualifier metadata names RestApiService, the qualifier on the injected
 * RestApi. create wraps the two providers, get resolves them and passes the results to
 * newInstance, and newInstance can also be called directly with ready values.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentHttp_Factory implements Factory<PaymentHttp> {
  private final Provider<RestApi> apiProvider;

  private final Provider<ErrorBuilder> errorBuilderProvider;

  public PaymentHttp_Factory(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    this.apiProvider = apiProvider;
    this.errorBuilderProvider = errorBuilderProvider;
  }

  @Override
  public PaymentHttp get() {
    // Each call asks both providers again, so whether PaymentHttp instances share their
    // dependencies depends on how those providers are scoped.
    return newInstance(apiProvider.get(), errorBuilderProvider.get());
  }

  public static PaymentHttp_Factory create(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    return new PaymentHttp_Factory(apiProvider, errorBuilderProvider);
  }

  public static PaymentHttp newInstance(RestApi api, ErrorBuilder errorBuilder) {
    return new PaymentHttp(api, errorBuilder);
  }
}
