/*
 * Supplies the String key returned by GiftVariantViewModel_HiltModules.KeyModule.provide(), tagged
 * with the HiltViewModelMap.KeySet qualifier. get() and provide() return the same value, and
 * create() hands out the one stateless instance held in InstanceHolder.
 */
package com.jalmevel.android.ui.gifting.variants.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GiftVariantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiftVariantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(GiftVariantViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final GiftVariantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftVariantViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
