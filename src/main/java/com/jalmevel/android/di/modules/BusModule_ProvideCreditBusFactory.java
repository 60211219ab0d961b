/*
 * Supplies the CreditBus binding by calling BusModule.provideCreditBus on the module held by the
 * factory; no other inputs are needed.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.credits.new_credits_screen.CreditBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusModule_ProvideCreditBusFactory implements Factory<CreditBus> {
  private final BusModule module;

  public BusModule_ProvideCreditBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public CreditBus get() {
    return provideCreditBus(module);
  }

  public static BusModule_ProvideCreditBusFactory create(BusModule module) {
    return new BusModule_ProvideCreditBusFactory(module);
  }

  public static CreditBus provideCreditBus(BusModule instance) {
    // A null result from the module method becomes a NullPointerException here. No instance is
    // kept in this class, so each get() runs the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditBus());
  }
}
