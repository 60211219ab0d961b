/*
 * Supplies the string key under which ProductFlowViewModel is registered in the set of ViewModel
 * keys. get() and the static provide() both return
 * ProductFlowViewModel_HiltModules.KeyModule.provide(), checked for null, and create() hands out
 * one shared factory held in a nested class.
 */
package com.jalmevel.android.ui.productflow;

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
public final class ProductFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static method, so both access paths return the same key.
    return provide();
  }

  public static ProductFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first access, so the single factory is created lazily and
    // shared by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key module returns null instead of passing null into
    // the key set.
    return Preconditions.checkNotNullFromProvides(ProductFlowViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so one instance serves all callers.
     */
    private static final ProductFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductFlowViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
