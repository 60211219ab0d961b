/*
 * Supplies the string key that lists CheckoutViewModelV2 in Hilt's view-model key set, as the
 * qualifier on the class marks. get() and provide() both return
 * CheckoutViewModelV2_HiltModules.KeyModule.provide(), and a null from it is rejected. create()
 * always returns the single instance kept in InstanceHolder, which can be shared because the
 * factory has no fields.
 */
package com.jalmevel.android.ui.payment.checkoutV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckoutViewModelV2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckoutViewModelV2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckoutViewModelV2_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final CheckoutViewModelV2_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutViewModelV2_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
