/*
 * Supplies the ApplyPhotoFilterEventBus for injection by delegating to
 * BusModule.providesApplyPhotoFilterEventBus. The factory holds only the module and builds nothing
 * itself; get() and the static method both end in the same null-checked module call.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvidesApplyPhotoFilterEventBusFactory
    implements Factory<ApplyPhotoFilterEventBus> {
  private final BusModule module;

  public BusModule_ProvidesApplyPhotoFilterEventBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public ApplyPhotoFilterEventBus get() {
    return providesApplyPhotoFilterEventBus(module);
  }

  public static BusModule_ProvidesApplyPhotoFilterEventBusFactory create(BusModule module) {
    return new BusModule_ProvidesApplyPhotoFilterEventBusFactory(module);
  }

  public static ApplyPhotoFilterEventBus providesApplyPhotoFilterEventBus(BusModule module) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.providesApplyPhotoFilterEventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
