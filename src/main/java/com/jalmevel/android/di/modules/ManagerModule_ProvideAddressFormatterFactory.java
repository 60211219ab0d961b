/*
 * Supplies the AddressFormatter binding by calling the module's no-argument
 * provideAddressFormatter and refusing a null result. @ScopeMetadata marks the binding Singleton,
 * yet this class keeps no instance. Each get() therefore calls the module again, and any
 * single-instance behavior must come from whatever wraps the factory.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.utils.AddressFormatter;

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
public final class ManagerModule_ProvideAddressFormatterFactory implements Factory<AddressFormatter> {
  private final ManagerModule module;

  public ManagerModule_ProvideAddressFormatterFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public AddressFormatter get() {
    return provideAddressFormatter(module);
  }

  public static ManagerModule_ProvideAddressFormatterFactory create(ManagerModule module) {
    return new ManagerModule_ProvideAddressFormatterFactory(module);
  }

  // Throws a NullPointerException when the module returns null.
  public static AddressFormatter provideAddressFormatter(ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressFormatter());
  }
}
