/*
 * Builds the BraintreePaymentGateway for dependency injection by taking a PaymentPrefs and a
 * PaymentHttp from their providers and passing them to
 * ManagerModule.provideBraintreePaymentGateway. get() is the per-request path. create() and the
 * static provideBraintreePaymentGateway let component code build the factory, or call the module
 * directly with values it already holds.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.payment.gateway.BraintreePaymentGateway;
import com.jalmevel.android.prefs.PaymentPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ManagerModule_ProvideBraintreePaymentGatewayFactory implements Factory<BraintreePaymentGateway> {
  private final ManagerModule module;

  private final Provider<PaymentPrefs> paymentPrefsProvider;

  private final Provider<PaymentHttp> httpProvider;

  public ManagerModule_ProvideBraintreePaymentGatewayFactory(ManagerModule module,
      Provider<PaymentPrefs> paymentPrefsProvider, Provider<PaymentHttp> httpProvider) {
    this.module = module;
    this.paymentPrefsProvider = paymentPrefsProvider;
    this.httpProvider = httpProvider;
  }

  @Override
  public BraintreePaymentGateway get() {
    // Both providers are asked on every call and this class keeps no instance, so any reuse
    // implied by the Singleton scope metadata has to come from whatever wraps this factory.
    return provideBraintreePaymentGateway(module, paymentPrefsProvider.get(), httpProvider.get());
  }

  public static ManagerModule_ProvideBraintreePaymentGatewayFactory create(ManagerModule module,
      Provider<PaymentPrefs> paymentPrefsProvider, Provider<PaymentHttp> httpProvider) {
    return new ManagerModule_ProvideBraintreePaymentGatewayFactory(module, paymentPrefsProvider, httpProvider);
  }

  public static BraintreePaymentGateway provideBraintreePaymentGateway(ManagerModule instance,
      PaymentPrefs paymentPrefs, PaymentHttp http) {
    // If the module method returns null, this throws instead of handing null to the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideBraintreePaymentGateway(paymentPrefs, http));
  }
}
