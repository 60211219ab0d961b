/*
 * Supplies the string key under which PremiumFeatureViewModel is listed in Hilt's view model key
 * set, read from PremiumFeatureViewModel_HiltModules.KeyModule.provide. The factory is stateless,
 * so create hands back one shared instance, and provide throws if the key is null.
 */
package com.jalmevel.android.ui.productflow.premiumfeature.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PremiumFeatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PremiumFeatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PremiumFeatureViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when this holder class is first loaded by a create call.
   */
  public static final class InstanceHolder {
    private static final PremiumFeatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumFeatureViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
