/*
 * Supplies the string key that registers ProductFlowConfirmationViewModel in Hilt's view model key
 * set, as the qualifier on the class marks. The factory holds no state, so create always returns
 * one shared instance, and get simply delegates to provide.
 */
package com.jalmevel.android.ui.productflow.confirmation.viewmodel;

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
public final class ProductFlowConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductFlowConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null, so a
  // null key never reaches the set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductFlowConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ProductFlowConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductFlowConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
