/*
 * Supplies the HandwritingBus for injection. Its only state is the BusModule given at
 * construction, and every get() forwards to that module through the static providesHandwritingBus.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvidesHandwritingBusFactory implements Factory<HandwritingBus> {
  private final BusModule module;

  public BusModule_ProvidesHandwritingBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public HandwritingBus get() {
    return providesHandwritingBus(module);
  }

  public static BusModule_ProvidesHandwritingBusFactory create(BusModule module) {
    return new BusModule_ProvidesHandwritingBusFactory(module);
  }

  public static HandwritingBus providesHandwritingBus(BusModule module) {
    // The module's result passes through unchanged unless it is null, which throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesHandwritingBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
