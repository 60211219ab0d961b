/*
 * Supplies the String key under which FamilyRecipientViewModel is entered in Hilt's view-model key
 * set, as the qualifier marks. It holds no state, so create() always returns the one shared
 * instance from InstanceHolder, and get() just calls provide().
 */
package com.jalmevel.android.ui.family_plan.recipient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FamilyRecipientViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FamilyRecipientViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning if the module's provide() yields null.
    return Preconditions.checkNotNullFromProvides(FamilyRecipientViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final FamilyRecipientViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyRecipientViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
