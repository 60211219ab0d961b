/*
 * Builds a ManagePaymentMethodsActivityViewModel with no arguments, returning a new instance on
 * every create call rather than a shared one.
 */
package com.jalmevel.android.ui.payment.manage.container.viewmodel;

import javax.inject.Inject;

public final class ManagePaymentMethodsActivityViewModel_AssistedFactory {
  @Inject
  public ManagePaymentMethodsActivityViewModel_AssistedFactory() {
  }

  public ManagePaymentMethodsActivityViewModel create() {
    return new ManagePaymentMethodsActivityViewModel();
  }
}
