/*
 * Supplies the string key for MemberTabViewModel, taken from KeyModule.provide(), as a member of
 * the key set named in the qualifier annotation.
 */
package com.jalmevel.android.ui.member_tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MemberTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemberTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same lazily created instance, since the factory holds no state of its
    // own.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, instead of passing null
    // onward.
    return Preconditions.checkNotNullFromProvides(MemberTabViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final MemberTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberTabViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
