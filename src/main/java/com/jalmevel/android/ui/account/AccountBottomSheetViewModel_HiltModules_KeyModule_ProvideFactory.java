/*
 * Provides the String key that places AccountBottomSheetViewModel in Hilt's view-model key set, as
 * the qualifier names. Both get and provide return the value from
 * AccountBottomSheetViewModel_HiltModules.KeyModule.provide, and create always returns one shared
 * factory.
 */
package com.jalmevel.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AccountBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing key fails at
    // this point instead of later.
    return Preconditions.checkNotNullFromProvides(AccountBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AccountBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
