/*
 * Supplies the PaymentBus binding by calling BusModule.providePaymentBus on the module passed at
 * construction, with no further dependencies.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.payment.PaymentBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusModule_ProvidePaymentBusFactory implements Factory<PaymentBus> {
  private final BusModule module;

  public BusModule_ProvidePaymentBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public PaymentBus get() {
    return providePaymentBus(module);
  }

  public static BusModule_ProvidePaymentBusFactory create(BusModule module) {
    return new BusModule_ProvidePaymentBusFactory(module);
  }

  public static PaymentBus providePaymentBus(BusModule instance) {
    // Rejects a null result with a NullPointerException. No instance is kept here, so every call
    // reaches the module method again.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentBus());
  }
}
