/*
 * Supplies the String returned by PaywallPanelViewModel_HiltModules.KeyModule.provide() as a
 * binding tagged with the HiltViewModelMap.KeySet qualifier. create() hands out one shared
 * instance, and get() returns the same delegated value.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.panel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PaywallPanelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single instance from InstanceHolder, created the first time the holder class is
   * used. The factory keeps no state, so sharing it is enough.
   */
  public static PaywallPanelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws rather than returning null when KeyModule.provide() yields null, so the key set never
   * receives a null entry.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaywallPanelViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final PaywallPanelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaywallPanelViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
