/*
 * Gives Dagger a MembersInjector for PaymentMethodPickerFragment; create() returns a new,
 * stateless injector on each call, and injectMembers leaves the fragment exactly as it was.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A PaymentMethodPickerFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodPickerFragment_MembersInjector implements MembersInjector<PaymentMethodPickerFragment> {
  public PaymentMethodPickerFragment_MembersInjector() {
  }

  // No shared instance is kept, so two calls return different but interchangeable objects.
  public static MembersInjector<PaymentMethodPickerFragment> create() {
    return new PaymentMethodPickerFragment_MembersInjector();
  }

  @Override
  public void injectMembers(PaymentMethodPickerFragment instance) {
  }
}
