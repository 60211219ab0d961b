/*
 * Supplies DeviceImageHelper: get() pulls a Context from its provider and hands it, with the
 * module, to the static provideDeviceImageHelper. That helper calls the module and throws a
 * NullPointerException on a null result. The Hilt ApplicationContext qualifier in
 * @QualifierMetadata means the context comes from the application-context binding. Singleton scope
 * is only recorded in metadata, and no instance is kept here, so each get() reaches the module
 * again.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.jalmevel.android.use_cases.picker.DeviceImageHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagerModule_ProvideDeviceImageHelperFactory implements Factory<DeviceImageHelper> {
  private final ManagerModule module;

  // Resolved on every get(), not at construction.
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideDeviceImageHelperFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceImageHelper get() {
    return provideDeviceImageHelper(module, contextProvider.get());
  }

  public static ManagerModule_ProvideDeviceImageHelperFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideDeviceImageHelperFactory(module, contextProvider);
  }

  public static DeviceImageHelper provideDeviceImageHelper(ManagerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceImageHelper(context));
  }
}
