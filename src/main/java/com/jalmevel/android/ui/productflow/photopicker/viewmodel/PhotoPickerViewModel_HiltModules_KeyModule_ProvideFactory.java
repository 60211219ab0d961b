/*
 * Supplies the String that PhotoPickerViewModel_HiltModules.KeyModule.provide returns, qualified
 * for Hilt's view model key set, through one shared factory instance.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null key is rejected here
    // rather than passed on.
    return Preconditions.checkNotNullFromProvides(PhotoPickerViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this when InstanceHolder is first used, so create always returns this same
     * stateless object.
     */
    private static final PhotoPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoPickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
