/*
 * Supplies the key string that registers ShipmentDetailsViewModel among the ViewModel keys Hilt's
 * factory recognises, through one shared stateless instance.
 */
package com.jalmevel.android.ui.history.compose.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ShipmentDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShipmentDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating the single instance until create() first runs, and class
    // initialisation makes sure it is built only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() throws here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(ShipmentDetailsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ShipmentDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShipmentDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
