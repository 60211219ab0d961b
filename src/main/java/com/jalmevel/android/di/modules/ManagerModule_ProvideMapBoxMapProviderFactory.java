/*
 * Supplies MapBoxMapProvider from the module's no-argument provideMapBoxMapProvider, with a static
 * helper that throws a NullPointerException if the module returns null. Singleton scope appears
 * only in @ScopeMetadata, and this class keeps no instance. Repeated get() calls each invoke the
 * module, so any sharing comes from outside the factory.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.utils.maps.MapBoxMapProvider;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagerModule_ProvideMapBoxMapProviderFactory implements Factory<MapBoxMapProvider> {
  private final ManagerModule module;

  public ManagerModule_ProvideMapBoxMapProviderFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public MapBoxMapProvider get() {
    return provideMapBoxMapProvider(module);
  }

  public static ManagerModule_ProvideMapBoxMapProviderFactory create(ManagerModule module) {
    return new ManagerModule_ProvideMapBoxMapProviderFactory(module);
  }

  // Usable without a factory instance when the module is already at hand.
  public static MapBoxMapProvider provideMapBoxMapProvider(ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapBoxMapProvider());
  }
}
