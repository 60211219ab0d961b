/*
 * Declares the Hilt entry point, installed in the fragment component, whose one method the
 * component implements so that an AddCardPaymentMethodFragment can have its injected fields
 * filled.
 */
package com.jalmevel.android.ui.productflow.checkout.addCard.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddCardPaymentMethodFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddCardPaymentMethodFragment_GeneratedInjector {
  void injectAddCardPaymentMethodFragment(AddCardPaymentMethodFragment addCardPaymentMethodFragment);
}
