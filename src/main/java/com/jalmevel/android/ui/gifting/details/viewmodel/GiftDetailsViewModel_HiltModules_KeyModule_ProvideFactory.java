/*
 * Provides the string key that enters GiftDetailsViewModel into Hilt's view model key set. Both
 * get and provide return KeyModule.provide's value after checkNotNullFromProvides, which throws a
 * NullPointerException instead of passing on a null key.
 */
package com.jalmevel.android.ui.gifting.details.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GiftDetailsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The holder class is first loaded on the first create call, and the JVM runs its static
     * initializer once, so every caller shares this single field-less instance.
     */
    private static final GiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
