/*
 * Creates ProductLoadingViewModel, whose constructor takes no arguments, so this factory keeps no
 * providers and can be shared.
 */
package com.jalmevel.android.ui.productflow.loading.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductLoadingViewModel_Factory implements Factory<ProductLoadingViewModel> {
  @Override
  public ProductLoadingViewModel get() {
    // Each get call builds a new ViewModel rather than reusing an earlier one.
    return newInstance();
  }

  public static ProductLoadingViewModel_Factory create() {
    // Since nothing varies between callers, create returns the single instance held by
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static ProductLoadingViewModel newInstance() {
    return new ProductLoadingViewModel();
  }

  public static final class InstanceHolder {
    private static final ProductLoadingViewModel_Factory INSTANCE = new ProductLoadingViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
