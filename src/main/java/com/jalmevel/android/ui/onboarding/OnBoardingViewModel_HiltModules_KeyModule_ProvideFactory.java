/*
 * Supplies the string that Hilt files OnBoardingViewModel under in its view-model key set, as the
 * qualifier metadata names. The value comes from KeyModule.provide and is checked for null. A
 * single shared factory instance serves all callers.
 */
package com.jalmevel.android.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance. The holder class loads on first use, and the JVM's class
    // initialization makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method throws here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(OnBoardingViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: INSTANCE is created only when create first touches this class.
  public static final class InstanceHolder {
    private static final OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
