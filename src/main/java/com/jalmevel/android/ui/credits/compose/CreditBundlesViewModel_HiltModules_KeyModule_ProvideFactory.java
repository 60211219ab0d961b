/*
 * Supplies the String key that KeyModule.provide returns, tagged with the HiltViewModelMap.KeySet
 * qualifier so that it joins Hilt's set of view-model keys. The instance method get and the static
 * provide both call KeyModule.provide, and checkNotNullFromProvides turns a null result into an
 * exception.
 */
package com.jalmevel.android.ui.credits.compose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CreditBundlesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreditBundlesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreditBundlesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built when create first touches this class, and every later create
   * call returns that same object.
   */
  public static final class InstanceHolder {
    private static final CreditBundlesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditBundlesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
