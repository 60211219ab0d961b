/*
 * Supplies the String key under which ManagePaymentMethodsViewModel joins Hilt's view-model key
 * set. get() delegates to provide(), which reads KeyModule.provide() and rejects a null result
 * with NullPointerException.
 */
package com.jalmevel.android.ui.payment.manage.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ManagePaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManagePaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManagePaymentMethodsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory has no fields, so a single lazily created instance serves every caller of
   * create().
   */
  public static final class InstanceHolder {
    private static final ManagePaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagePaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
