/*
 * Supplies MapFormatter by resolving a Context, passing it to the module's provideMapFormatter and
 * turning a null result into a NullPointerException. As @QualifierMetadata records, the context is
 * the Hilt ApplicationContext-qualified binding. The binding is marked Singleton, but the factory
 * keeps nothing between calls, so each get() resolves the context and asks the module anew.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.jalmevel.android.utils.MapFormatter;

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
public final class ManagerModule_ProvideMapFormatterFactory implements Factory<MapFormatter> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideMapFormatterFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // The context provider is called on every get(), so a provider failure surfaces here rather than
  // when the factory is created.
  @Override
  public MapFormatter get() {
    return provideMapFormatter(module, contextProvider.get());
  }

  public static ManagerModule_ProvideMapFormatterFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideMapFormatterFactory(module, contextProvider);
  }

  public static MapFormatter provideMapFormatter(ManagerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapFormatter(context));
  }
}
