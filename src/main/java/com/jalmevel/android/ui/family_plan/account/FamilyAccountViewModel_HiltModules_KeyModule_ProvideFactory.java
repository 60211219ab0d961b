/*
 * Supplies the string key that enters FamilyAccountViewModel into the key set qualified for Hilt
 * view models. It delegates to FamilyAccountViewModel_HiltModules.KeyModule.provide and fails
 * through Preconditions.checkNotNullFromProvides if that returns null.
 */
package com.jalmevel.android.ui.family_plan.account;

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
public final class FamilyAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // The factory has no state, so create always returns the one instance that InstanceHolder builds
  // lazily on first access.
  public static FamilyAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
      return Preconditions.checkNotNullFromProvides(FamilyAccountViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final FamilyAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
