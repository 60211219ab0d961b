/*
 * Meets Dagger's MembersInjector contract for ManagePaymentMethodsFragment, with create returning
 * a fresh injector on each call.
 */
package com.jalmevel.android.ui.payment.manage.main.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ManagePaymentMethodsFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagePaymentMethodsFragment_MembersInjector implements MembersInjector<ManagePaymentMethodsFragment> {
  public ManagePaymentMethodsFragment_MembersInjector() {
  }

  public static MembersInjector<ManagePaymentMethodsFragment> create() {
    return new ManagePaymentMethodsFragment_MembersInjector();
  }

  // Does no work and never reads instance, so even a null argument returns without error.
  @Override
  public void injectMembers(ManagePaymentMethodsFragment instance) {
  }
}
