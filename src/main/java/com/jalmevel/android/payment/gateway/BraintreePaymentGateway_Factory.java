/*
 * Builds BraintreePaymentGateway objects for dependency injection. The instance form holds two
 * providers and resolves both on each get(). The static newInstance lets a caller that already
 * holds a PaymentPrefs and a PaymentHttp skip the providers.
 */
package com.jalmevel.android.payment.gateway;

import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.prefs.PaymentPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BraintreePaymentGateway_Factory implements Factory<BraintreePaymentGateway> {
  /**
   * Read on every get() call, so whether gateways share one PaymentPrefs depends on how this
   * provider is scoped.
   */
  private final Provider<PaymentPrefs> paymentPrefsProvider;

  private final Provider<PaymentHttp> httpProvider;

  public BraintreePaymentGateway_Factory(Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<PaymentHttp> httpProvider) {
    this.paymentPrefsProvider = paymentPrefsProvider;
    this.httpProvider = httpProvider;
  }

  @Override
  public BraintreePaymentGateway get() {
    // Prefs are fetched before http because Java evaluates arguments left to right.
    return newInstance(paymentPrefsProvider.get(), httpProvider.get());
  }

  public static BraintreePaymentGateway_Factory create(
      Provider<PaymentPrefs> paymentPrefsProvider, Provider<PaymentHttp> httpProvider) {
    return new BraintreePaymentGateway_Factory(paymentPrefsProvider, httpProvider);
  }

  public static BraintreePaymentGateway newInstance(PaymentPrefs paymentPrefs,
      PaymentHttp http) {
    return new BraintreePaymentGateway(paymentPrefs, http);
  }
}
