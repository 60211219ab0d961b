/*
 * Dagger factory that yields the ControlsBus from BusModule.provideControlBus, holding the module
 * in a field so that get() and create() share one path.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.controls.ControlsBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusModule_ProvideControlBusFactory implements Factory<ControlsBus> {
  private final BusModule module;

  public BusModule_ProvideControlBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public ControlsBus get() {
    return provideControlBus(module);
  }

  public static BusModule_ProvideControlBusFactory create(BusModule module) {
    return new BusModule_ProvideControlBusFactory(module);
  }

  public static ControlsBus provideControlBus(BusModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, because
    // a @Provides method without @Nullable must never return null.
    return Preconditions.checkNotNullFromProvides(instance.provideControlBus());
  }
}
