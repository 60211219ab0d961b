/*
 * Supplies the String key under which the shipments view model joins the view model key set named
 * by the qualifier. get delegates to provide, which returns KeyModule.provide's value and throws
 * if that value is null.
 */
package com.jalmevel.android.ui.history.compose.shipments;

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
public final class ShipmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShipmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShipmentsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * This instance is created when InstanceHolder is first touched, so every create call shares
     * the one stateless factory.
     */
    private static final ShipmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShipmentsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
