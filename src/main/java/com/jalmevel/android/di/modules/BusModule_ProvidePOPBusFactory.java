/*
 * Dagger factory for the POPBus: get() passes the stored BusModule to the static providePOPBus,
 * which calls the module and rejects a null result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.order_proposition.POPBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusModule_ProvidePOPBusFactory implements Factory<POPBus> {
  private final BusModule module;

  public BusModule_ProvidePOPBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public POPBus get() {
    // The instance is not stored, so repeated get() calls each ask the module afresh unless the
    // component adds caching.
    return providePOPBus(module);
  }

  public static BusModule_ProvidePOPBusFactory create(BusModule module) {
    return new BusModule_ProvidePOPBusFactory(module);
  }

  public static POPBus providePOPBus(BusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePOPBus());
  }
}
