/*
 * Supplies AddressBus instances to Dagger through BusModule.providesAddressBus; get and the static
 * method share one path, so both apply the same null check.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.address_book.AddressBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvidesAddressBusFactory implements Factory<AddressBus> {
  private final BusModule module;

  public BusModule_ProvidesAddressBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public AddressBus get() {
    return providesAddressBus(module);
  }

  /**
   * create only wraps the module; nothing is provided until get is called.
   */
  public static BusModule_ProvidesAddressBusFactory create(BusModule module) {
    return new BusModule_ProvidesAddressBusFactory(module);
  }

  public static AddressBus providesAddressBus(BusModule instance) {
    return Preconditions.checkNotNull(instance.providesAddressBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
