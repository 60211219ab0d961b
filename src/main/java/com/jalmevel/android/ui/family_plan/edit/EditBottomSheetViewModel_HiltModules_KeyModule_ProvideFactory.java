/*
 * Supplies the string key that enters EditBottomSheetViewModel into the key set qualified for Hilt
 * view models. It delegates to EditBottomSheetViewModel_HiltModules.KeyModule.provide and fails
 * through Preconditions.checkNotNullFromProvides on a null result.
 */
package com.jalmevel.android.ui.family_plan.edit;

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
    "rawtypes"
})
public final class EditBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // With no state to hold, create always returns the single instance that InstanceHolder
  // initialises lazily on first use.
  public static EditBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
      return Preconditions.checkNotNullFromProvides(EditBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final EditBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
