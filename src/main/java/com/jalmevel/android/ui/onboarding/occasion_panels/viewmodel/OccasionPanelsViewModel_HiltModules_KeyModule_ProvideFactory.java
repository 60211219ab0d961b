/*
 * Provides the String key under which OccasionPanelsViewModel is listed in Hilt's view-model key
 * set, as the qualifier shows; provide reads the key from
 * OccasionPanelsViewModel_HiltModules.KeyModule and get delegates to it.
 */
package com.jalmevel.android.ui.onboarding.occasion_panels.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OccasionPanelsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OccasionPanelsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // key never enters the set.
    return Preconditions.checkNotNullFromProvides(OccasionPanelsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final OccasionPanelsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OccasionPanelsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
