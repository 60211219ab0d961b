/*
 * Supplies the String key under which NestedPanelsViewModel is entered in the view model key set
 * named by the qualifier. get delegates to provide, which reads KeyModule's key and throws if it
 * is null. create always returns the single instance held in InstanceHolder, which the JVM builds
 * lazily the first time the holder class is used.
 */
package com.jalmevel.android.ui.nested_panels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class NestedPanelsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NestedPanelsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NestedPanelsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final NestedPanelsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NestedPanelsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
