/*
 * Dagger factory that supplies the PhotoFrameBus through BusModule.providePhotoFrameBus, using the
 * module instance given at construction for every call.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.photoframe.PhotoFrameBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusModule_ProvidePhotoFrameBusFactory implements Factory<PhotoFrameBus> {
  private final BusModule module;

  public BusModule_ProvidePhotoFrameBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public PhotoFrameBus get() {
    return providePhotoFrameBus(module);
  }

  public static BusModule_ProvidePhotoFrameBusFactory create(BusModule module) {
    return new BusModule_ProvidePhotoFrameBusFactory(module);
  }

  /**
   * Code that already holds a BusModule can call this static method directly without creating a
   * factory, and it gets the same null check as get().
   */
  public static PhotoFrameBus providePhotoFrameBus(BusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePhotoFrameBus());
  }
}
