/*
 * Declares the Hilt entry point, installed in the fragment component, through which the component
 * injects the members of a PaymentMethodPickerFragment by calling
 * injectPaymentMethodPickerFragment with it.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentMethodPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentMethodPickerFragment_GeneratedInjector {
  void injectPaymentMethodPickerFragment(PaymentMethodPickerFragment paymentMethodPickerFragment);
}
