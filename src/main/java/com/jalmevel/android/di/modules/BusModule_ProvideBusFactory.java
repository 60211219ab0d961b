/*
 * Supplies the Otto Bus to Dagger by delegating to BusModule.provideBus and rejecting a null
 * result.
 */
package com.jalmevel.android.di.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvideBusFactory implements Factory<Bus> {
  private final BusModule module;

  public BusModule_ProvideBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideBus(module);
  }

  public static BusModule_ProvideBusFactory create(BusModule module) {
    return new BusModule_ProvideBusFactory(module);
  }

  public static Bus provideBus(BusModule instance) {
    return Preconditions.checkNotNull(instance.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
