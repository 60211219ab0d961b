/*
 * Supplies the String key under which CreditUpsellViewModel joins Hilt's view model key set, as
 * the qualifier states. The factory has no state, so create() returns the one instance held by
 * InstanceHolder.
 */
package com.jalmevel.android.ui.credits.upsell.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CreditUpsellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreditUpsellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, because a provides method may not yield null for
    // this binding.
    return Preconditions.checkNotNullFromProvides(CreditUpsellViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final CreditUpsellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditUpsellViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
