/*
 * Supplies, as a Factory<String>, the key string returned by
 * PanelsViewModel_HiltModules.KeyModule.provide. The qualifier on the class places that string in
 * Hilt's view model key set. create always returns the one instance held in InstanceHolder.
 */
package com.jalmevel.android.ui.panels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class PanelsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PanelsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get and provide never
    // hand out null.
    return Preconditions.checkNotNullFromProvides(PanelsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final PanelsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PanelsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
