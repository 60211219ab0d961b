/*
 * Supplies PaymentHttp to the dependency graph: get() hands the stored NetworkModule to the static
 * helper below, and no result is kept between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.PaymentHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePaymentHttpFactory implements Factory<PaymentHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvidePaymentHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PaymentHttp get() {
    return providePaymentHttp(module);
  }

  public static NetworkModule_ProvidePaymentHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePaymentHttpFactory(module);
  }

  public static PaymentHttp providePaymentHttp(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providePaymentHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
