/*
 * Supplies the HomeBus for injection: get() calls the static provideHomeBus, which asks BusModule
 * for the bus and throws if it gets null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.panels.HomeBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvideHomeBusFactory implements Factory<HomeBus> {
  private final BusModule module;

  public BusModule_ProvideHomeBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public HomeBus get() {
    // Nothing is cached here, so each call asks the module again; whether callers share one bus
    // depends on the module.
    return provideHomeBus(module);
  }

  public static BusModule_ProvideHomeBusFactory create(BusModule module) {
    return new BusModule_ProvideHomeBusFactory(module);
  }

  public static HomeBus provideHomeBus(BusModule module) {
    return Preconditions.checkNotNull(
        module.provideHomeBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
