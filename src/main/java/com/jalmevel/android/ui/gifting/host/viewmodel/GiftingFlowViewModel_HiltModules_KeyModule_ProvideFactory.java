/*
 * Supplies, through one shared factory instance, the string key for GiftingFlowViewModel that goes
 * into Hilt's view-model key set.
 */
package com.jalmevel.android.ui.gifting.host.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class GiftingFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiftingFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key module's provide() returns null, since a provided key must not be null.
    return Preconditions.checkNotNullFromProvides(GiftingFlowViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, that is on the first create() call, with no
     * explicit locking.
     */
    private static final GiftingFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftingFlowViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
