/*
 * Supplies the String key under which Hilt registers AddPaymentMethodViewModel in its view model
 * key set. The factory holds no state, so create always returns one shared instance. get and
 * provide both return the key produced by KeyModule.provide.
 */
package com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel;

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
public final class AddPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a missing key fails at
    // this point and not later, where the key is used.
    return Preconditions.checkNotNullFromProvides(AddPaymentMethodViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is loaded only on the first create call, which gives lazy, thread-safe setup
  // of the single instance.
  public static final class InstanceHolder {
    private static final AddPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
