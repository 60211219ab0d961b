/*
 * Builds PaymentHttp objects for Dagger: each get() fetches a RestApi from the stored provider and
 * passes it to the PaymentHttp constructor through newInstance.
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
public final class PaymentHttp_Factory implements Factory<PaymentHttp> {
  private final Provider<RestApi> apiProvider;

  public PaymentHttp_Factory(Provider<RestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentHttp get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Only wraps the provider, and no RestApi is requested until get() is called on the returned
   * factory.
   */
  public static PaymentHttp_Factory create(Provider<RestApi> apiProvider) {
    return new PaymentHttp_Factory(apiProvider);
  }

  public static PaymentHttp newInstance(RestApi api) {
    return new PaymentHttp(api);
  }
}
