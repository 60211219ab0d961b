/*
 * Supplies the String key that registers ProductLoadingViewModel in Hilt's ViewModel key set, as
 * the qualifier names; get simply delegates to the static provide method.
 */
package com.jalmevel.android.ui.productflow.loading.viewmodel;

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
public final class ProductLoadingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductLoadingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one lazily loaded holder instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so a missing key fails right away instead of
    // producing a null map entry.
    return Preconditions.checkNotNullFromProvides(ProductLoadingViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ProductLoadingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductLoadingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
