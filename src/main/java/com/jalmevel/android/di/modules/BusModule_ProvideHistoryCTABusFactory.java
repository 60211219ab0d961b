/*
 * Supplies the HistoryCTABus binding by calling BusModule.provideHistoryCTABus on the stored
 * module. get() and the static method follow the same path.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusModule_ProvideHistoryCTABusFactory implements Factory<HistoryCTABus> {
  private final BusModule module;

  public BusModule_ProvideHistoryCTABusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public HistoryCTABus get() {
    return provideHistoryCTABus(module);
  }

  public static BusModule_ProvideHistoryCTABusFactory create(BusModule module) {
    return new BusModule_ProvideHistoryCTABusFactory(module);
  }

  public static HistoryCTABus provideHistoryCTABus(BusModule instance) {
    // Throws a NullPointerException if the module returns null. Nothing is stored here, so
    // repeated get() calls each invoke the module method, even though the scope metadata names
    // Singleton.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryCTABus());
  }
}
