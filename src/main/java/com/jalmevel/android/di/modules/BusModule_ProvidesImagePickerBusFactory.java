/*
 * Supplies the ImagePickerBus by calling BusModule.providesImagePickerBus. get() on a factory
 * instance and the static providesImagePickerBus take the same null-checked path, and the factory
 * keeps no copy of the bus between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusModule_ProvidesImagePickerBusFactory implements Factory<ImagePickerBus> {
  private final BusModule module;

  public BusModule_ProvidesImagePickerBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public ImagePickerBus get() {
    return providesImagePickerBus(module);
  }

  public static BusModule_ProvidesImagePickerBusFactory create(BusModule module) {
    return new BusModule_ProvidesImagePickerBusFactory(module);
  }

  public static ImagePickerBus providesImagePickerBus(BusModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesImagePickerBus());
  }
}
