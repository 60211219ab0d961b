/*
 * Provides, as a Dagger Factory of String, the key returned by
 * CancelMembershipActivityViewModel_HiltModules.KeyModule. The qualifier places that string in
 * Hilt's view model key set, which registers the activity view model with Hilt. The factory holds
 * no state, so a single holder instance serves every caller.
 */
package com.jalmevel.android.ui.cancel_membership.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CancelMembershipActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CancelMembershipActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing key fails
    // here instead of later.
    return Preconditions.checkNotNullFromProvides(CancelMembershipActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final CancelMembershipActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelMembershipActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
