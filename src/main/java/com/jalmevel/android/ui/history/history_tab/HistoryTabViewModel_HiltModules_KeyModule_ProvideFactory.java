/*
 * Supplies the String key under which HistoryTabViewModel is registered in Hilt's view-model key
 * set, delegating to HistoryTabViewModel_HiltModules.KeyModule.provide.
 */
package com.jalmevel.android.ui.history.history_tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HistoryTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so every call returns the one shared instance that InstanceHolder
   * creates on first use.
   */
  public static HistoryTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key never enters the
    // key set.
    return Preconditions.checkNotNullFromProvides(HistoryTabViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final HistoryTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryTabViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
