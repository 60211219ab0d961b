/*
 * Supplies the PremiumBus binding by calling BusModule.providePremiumBus on the module held by the
 * factory; the factory needs nothing else.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusModule_ProvidePremiumBusFactory implements Factory<PremiumBus> {
  private final BusModule module;

  public BusModule_ProvidePremiumBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public PremiumBus get() {
    return providePremiumBus(module);
  }

  public static BusModule_ProvidePremiumBusFactory create(BusModule module) {
    return new BusModule_ProvidePremiumBusFactory(module);
  }

  public static PremiumBus providePremiumBus(BusModule instance) {
    // Converts a null return from the module method into a NullPointerException. No cached value
    // lives in this class, so each get() calls the module anew.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumBus());
  }
}
