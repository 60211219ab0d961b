/*
 * Creates PaymentHttp for dependency injection. get takes a RestApi from the provider, and the
 * static providePaymentHttp hands it to HttpModule.providePaymentHttp, throwing if the module
 * returns null.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.PaymentHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded here only as metadata. This class does not cache, so having a single
 * PaymentHttp depends on how the factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvidePaymentHttpFactory implements Factory<PaymentHttp> {
  private final HttpModule module;

  private final Provider<RestApi> apiProvider;

  public HttpModule_ProvidePaymentHttpFactory(HttpModule module, Provider<RestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentHttp get() {
    return providePaymentHttp(module, apiProvider.get());
  }

  /**
   * Same effect as calling the constructor.
   */
  public static HttpModule_ProvidePaymentHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider) {
    return new HttpModule_ProvidePaymentHttpFactory(module, apiProvider);
  }

  public static PaymentHttp providePaymentHttp(HttpModule instance, RestApi api) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentHttp(api));
  }
}
