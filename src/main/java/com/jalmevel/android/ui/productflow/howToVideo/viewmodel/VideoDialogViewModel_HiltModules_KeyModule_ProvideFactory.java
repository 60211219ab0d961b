/*
 * Supplies the String key that registers VideoDialogViewModel in Hilt's ViewModel key set, as the
 * qualifier shows; get and provide both return the value from KeyModule.provide.
 */
package com.jalmevel.android.ui.productflow.howToVideo.viewmodel;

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
    "rawtypes"
})
public final class VideoDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // The factory holds no state, so every caller shares the one instance that InstanceHolder
  // creates when it is first loaded.
  public static VideoDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key module returns null, so a null key never enters
    // the map.
    return Preconditions.checkNotNullFromProvides(VideoDialogViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final VideoDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
