/*
 * Supplies the GreetingCardBus for injection by delegating to BusModule. get() serves callers that
 * hold a Provider, and the static create and provideGreetingCardBus serve callers that use the
 * module directly.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.greetingcard.GreetingCardBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvideGreetingCardBusFactory implements Factory<GreetingCardBus> {
  private final BusModule module;

  public BusModule_ProvideGreetingCardBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public GreetingCardBus get() {
    return provideGreetingCardBus(module);
  }

  public static BusModule_ProvideGreetingCardBusFactory create(BusModule module) {
    return new BusModule_ProvideGreetingCardBusFactory(module);
  }

  public static GreetingCardBus provideGreetingCardBus(BusModule module) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideGreetingCardBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
