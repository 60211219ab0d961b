/*
 * Supplies the String key that registers the checkout view model in the Hilt view model key set.
 * The key is taken from KeyModule.provide() and checked for null.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProductFlowCheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductFlowCheckoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, created when InstanceHolder is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ProductFlowCheckoutViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ProductFlowCheckoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductFlowCheckoutViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
