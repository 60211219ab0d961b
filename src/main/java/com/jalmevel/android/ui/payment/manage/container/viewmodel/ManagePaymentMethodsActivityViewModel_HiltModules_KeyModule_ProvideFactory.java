/*
 * Supplies the String key that, as the qualifier shows, adds ManagePaymentMethodsActivityViewModel
 * to Hilt's view-model key set. get() and provide() both return what KeyModule.provide() gives,
 * and create() returns one shared factory.
 */
package com.jalmevel.android.ui.payment.manage.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ManagePaymentMethodsActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManagePaymentMethodsActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if KeyModule.provide() returns null, so
    // a null key never reaches the set.
    return Preconditions.checkNotNullFromProvides(ManagePaymentMethodsActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ManagePaymentMethodsActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagePaymentMethodsActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
