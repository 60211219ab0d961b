/*
 * Supplies the string returned by KeyModule.provide(), qualified as an entry in Hilt's ViewModel
 * key set, which Hilt uses to know which ViewModels it can inject. The factory keeps no state, so
 * one shared instance serves all callers.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewmodel;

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
public final class MembershipIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MembershipIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised on first access, and JVM class initialisation makes that
    // creation happen only once, even under concurrent first calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MembershipIntroViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final MembershipIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipIntroViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
