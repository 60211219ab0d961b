/*
 * Supplies the String key that registers the message options view model in Hilt's view-model key
 * set; get and provide both return KeyModule.provide's value after a non-null check, and create
 * always returns the same factory.
 */
package com.jalmevel.android.ui.themes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GCPacksMessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GCPacksMessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from the module throws here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(GCPacksMessageOptionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the single instance lazily, when create first reads it, through JVM class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final GCPacksMessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GCPacksMessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
