/*
 * Supplies the string key under which ProductFlowAddImageViewModel joins Hilt's view model key
 * set, as the class's qualifier marks. One stateless instance is shared through the holder, and
 * get delegates to provide, which rejects a null key.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.viewmodel;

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
public final class ProductFlowAddImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductFlowAddImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductFlowAddImageViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initialises this holder class only when create first reads INSTANCE, so the single
  // instance is built lazily and its creation is thread-safe under the class-initialisation rules.
  public static final class InstanceHolder {
    private static final ProductFlowAddImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductFlowAddImageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
