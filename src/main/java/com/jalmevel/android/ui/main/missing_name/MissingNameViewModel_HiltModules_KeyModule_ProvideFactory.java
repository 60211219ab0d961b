/*
 * Supplies the String key that lists MissingNameViewModel in Hilt's view-model key set. The key
 * comes from MissingNameViewModel_HiltModules.KeyModule.provide() and is checked to be non-null.
 */
package com.jalmevel.android.ui.main.missing_name;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MissingNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MissingNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MissingNameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class whose INSTANCE is created when create() first loads it; every create() call
   * returns that same object.
   */
  public static final class InstanceHolder {
    private static final MissingNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissingNameViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
