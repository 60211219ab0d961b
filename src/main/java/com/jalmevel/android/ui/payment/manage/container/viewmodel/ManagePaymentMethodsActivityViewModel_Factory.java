/*
 * Supplies ManagePaymentMethodsActivityViewModel, which takes no dependencies. get() builds a
 * fresh view model on each call through newInstance, while create() hands out one shared factory.
 */
package com.jalmevel.android.ui.payment.manage.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManagePaymentMethodsActivityViewModel_Factory implements Factory<ManagePaymentMethodsActivityViewModel> {
  @Override
  public ManagePaymentMethodsActivityViewModel get() {
    return newInstance();
  }

  public static ManagePaymentMethodsActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManagePaymentMethodsActivityViewModel newInstance() {
    return new ManagePaymentMethodsActivityViewModel();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, and class
   * initialisation makes that creation happen only once.
   */
  public static final class InstanceHolder {
    private static final ManagePaymentMethodsActivityViewModel_Factory INSTANCE = new ManagePaymentMethodsActivityViewModel_Factory();

    private InstanceHolder() {}
  }
}
