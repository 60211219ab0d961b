package com.jalmevel.android.ui.payment.manage.container.viewmodel;

import javax.inject.Inject;

public final class ManagePaymentMethodsActivityViewModel_AssistedFactory implements ManagePaymentMethodsActivityViewModel.Factory {
  @Inject
  public ManagePaymentMethodsActivityViewModel_AssistedFactory() {
  }

  @Override
  public ManagePaymentMethodsActivityViewModel create() {
    // Each call builds a new view model with no arguments; nothing is cached or shared between
    // calls.
    return new ManagePaymentMethodsActivityViewModel();
  }
}
