/*
 * Supplies the string key under which SwitchPaymentMethodViewModel is listed in Hilt's view-model
 * key set, as the qualifier on the class marks. get() and provide() both return
 * KeyModule.provide(), and a null from it fails the not-null check before it can reach a caller.
 */
package com.jalmevel.android.ui.payment.change;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SwitchPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SwitchPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SwitchPaymentMethodViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom builds the single shared factory on first use of create(); sharing it works
   * because the factory has no fields.
   */
  public static final class InstanceHolder {
    private static final SwitchPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwitchPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
