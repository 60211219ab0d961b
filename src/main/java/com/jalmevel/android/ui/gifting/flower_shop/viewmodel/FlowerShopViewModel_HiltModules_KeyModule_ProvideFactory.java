/*
 * Supplies, through one shared factory instance, the string key for FlowerShopViewModel that goes
 * into Hilt's view-model key set, as the qualifier metadata names.
 */
package com.jalmevel.android.ui.gifting.flower_shop.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class FlowerShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlowerShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key module's provide() returns null, because a value from a provides method
    // may not be null.
    return Preconditions.checkNotNullFromProvides(FlowerShopViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built on the first create() call, when InstanceHolder is first loaded, with no explicit
     * locking.
     */
    private static final FlowerShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlowerShopViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
