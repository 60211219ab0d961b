/*
 * Supplies the string key under which ProductFlowPickerViewModel is listed in Hilt's view model
 * key set, taken from ProductFlowPickerViewModel_HiltModules.KeyModule.provide. The factory holds
 * no state, so create returns one shared instance, and provide throws through
 * checkNotNullFromProvides if the key is null.
 */
package com.jalmevel.android.ui.productflow.picker.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProductFlowPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductFlowPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductFlowPickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder for the shared factory: INSTANCE is built when this class is first loaded, which
   * happens on the first create call.
   */
  public static final class InstanceHolder {
    private static final ProductFlowPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductFlowPickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
