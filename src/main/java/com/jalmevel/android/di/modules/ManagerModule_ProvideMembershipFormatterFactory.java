/*
 * Supplies MembershipFormatter by calling the module's no-argument provideMembershipFormatter and
 * throwing a NullPointerException if it returns null. The empty @ScopeMetadata marks the binding
 * unscoped. With only the module stored, every get() goes straight to the module, so whether
 * callers share one formatter is decided by the module's method.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.paywall.MembershipFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagerModule_ProvideMembershipFormatterFactory implements Factory<MembershipFormatter> {
  private final ManagerModule module;

  public ManagerModule_ProvideMembershipFormatterFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public MembershipFormatter get() {
    return provideMembershipFormatter(module);
  }

  // Equivalent to the constructor; the module is stored as given.
  public static ManagerModule_ProvideMembershipFormatterFactory create(ManagerModule module) {
    return new ManagerModule_ProvideMembershipFormatterFactory(module);
  }

  public static MembershipFormatter provideMembershipFormatter(ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipFormatter());
  }
}
