/*
 * Provides, as a Dagger Factory of String, the key returned by
 * CancelMembershipViewModel_HiltModules.KeyModule. The qualifier puts the key in Hilt's view model
 * key set, which registers the main cancel-membership view model. The factory has no state, so it
 * is shared through one holder instance.
 */
package com.jalmevel.android.ui.cancel_membership.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CancelMembershipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CancelMembershipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key module returns null.
    return Preconditions.checkNotNullFromProvides(CancelMembershipViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final CancelMembershipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelMembershipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
