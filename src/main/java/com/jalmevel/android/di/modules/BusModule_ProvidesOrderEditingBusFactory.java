/*
 * Supplies the OrderEditingBus binding by calling BusModule.providesOrderEditingBus on the stored
 * module. The static method lets code that already holds the module skip the factory.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusModule_ProvidesOrderEditingBusFactory implements Factory<OrderEditingBus> {
  private final BusModule module;

  public BusModule_ProvidesOrderEditingBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public OrderEditingBus get() {
    return providesOrderEditingBus(module);
  }

  public static BusModule_ProvidesOrderEditingBusFactory create(BusModule module) {
    return new BusModule_ProvidesOrderEditingBusFactory(module);
  }

  public static OrderEditingBus providesOrderEditingBus(BusModule instance) {
    // Throws a NullPointerException when the module method yields null. Nothing is stored here, so
    // every get() runs that method again.
    return Preconditions.checkNotNullFromProvides(instance.providesOrderEditingBus());
  }
}
