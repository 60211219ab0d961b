/*
 * Supplies the String key for the product-flow main view model, under the Hilt view model map
 * key-set qualifier named in its annotation. get() and provide() both return
 * ProductFlowMainViewModel_HiltModules.KeyModule.provide(), throwing if that value is null.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel;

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
public final class ProductFlowMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static ProductFlowMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ProductFlowMainViewModel_HiltModules.KeyModule.provide());
    }

    // Holds the single factory that create() always returns, built when this holder class is first
    // loaded.
    public static final class InstanceHolder {
        private static final ProductFlowMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductFlowMainViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
