/*
 * Builds BraintreePaymentGateway objects for Dagger. get() pulls a PaymentPrefs and a PaymentHttp
 * from the stored providers on each call and passes them to newInstance, which calls the
 * constructor. create() wraps the two providers in a new factory. No instance is cached here, so
 * any scoping comes from whatever wraps this factory.
 */
package com.jalmevel.android.repositories.legacy.payment;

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
  private final Provider<PaymentPrefs> paymentPrefsProvider;

  private final Provider<PaymentHttp> httpProvider;

  public BraintreePaymentGateway_Factory(Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<PaymentHttp> httpProvider) {
    this.paymentPrefsProvider = paymentPrefsProvider;
    this.httpProvider = httpProvider;
  }

  @Override
  public BraintreePaymentGateway get() {
    // The providers are queried in constructor-argument order, prefs first and then http, and both
    // are asked again on every get() call.
    return newInstance(paymentPrefsProvider.get(), httpProvider.get());
  }

  public static BraintreePaymentGateway_Factory create(
      Provider<PaymentPrefs> paymentPrefsProvider, Provider<PaymentHttp> httpProvider) {
    return new BraintreePaymentGateway_Factory(paymentPrefsProvider, httpProvider);
  }

  public static BraintreePaymentGateway newInstance(PaymentPrefs paymentPrefs, PaymentHttp http) {
    return new BraintreePaymentGateway(paymentPrefs, http);
  }
}
