/*
 * Supplies FamilyPlanFormatter by calling the module's no-argument provideFamilyPlanFormatter
 * through a static helper that throws a NullPointerException on null. The empty @ScopeMetadata
 * marks the binding unscoped. Since the factory stores only the module, each get() returns
 * whatever object the module's method gives back.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter;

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
public final class ManagerModule_ProvideFamilyPlanFormatterFactory implements Factory<FamilyPlanFormatter> {
  private final ManagerModule module;

  public ManagerModule_ProvideFamilyPlanFormatterFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public FamilyPlanFormatter get() {
    return provideFamilyPlanFormatter(module);
  }

  // Static equivalent of the constructor; it adds no checks.
  public static ManagerModule_ProvideFamilyPlanFormatterFactory create(ManagerModule module) {
    return new ManagerModule_ProvideFamilyPlanFormatterFactory(module);
  }

  public static FamilyPlanFormatter provideFamilyPlanFormatter(ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFamilyPlanFormatter());
  }
}
