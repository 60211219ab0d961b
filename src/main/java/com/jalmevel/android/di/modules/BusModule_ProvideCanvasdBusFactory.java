/*
 * Dagger factory that produces the CanvasBus by calling provideCanvasdBus on the BusModule it was
 * built with, and throws if that method returns null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.canvas.CanvasBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusModule_ProvideCanvasdBusFactory implements Factory<CanvasBus> {
  private final BusModule module;

  public BusModule_ProvideCanvasdBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public CanvasBus get() {
    // Nothing is cached here, so each get() calls the module again; any singleton reuse has to
    // come from the component.
    return provideCanvasdBus(module);
  }

  public static BusModule_ProvideCanvasdBusFactory create(BusModule module) {
    return new BusModule_ProvideCanvasdBusFactory(module);
  }

  public static CanvasBus provideCanvasdBus(BusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCanvasdBus());
  }
}
