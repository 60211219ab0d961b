/*
 * Supplies the String key under which this view model is listed in Hilt's view model key set, as
 * the qualifier naming HiltViewModelMap.KeySet shows. get() and the static provide() both read the
 * key from ScheduledFlowerDeliveryViewModel_HiltModules.KeyModule. create() always returns the
 * single shared factory held in InstanceHolder.
 */
package com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ScheduledFlowerDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScheduledFlowerDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so a missing key fails
    // here.
    return Preconditions.checkNotNullFromProvides(ScheduledFlowerDeliveryViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ScheduledFlowerDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduledFlowerDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
