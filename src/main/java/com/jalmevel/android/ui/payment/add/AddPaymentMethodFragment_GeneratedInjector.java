/*
 * Declares a Hilt entry point installed in FragmentComponent. injectAddPaymentMethodFragment is
 * the method through which an AddPaymentMethodFragment receives its injected members.
 * OriginatingElement ties the interface to that fragment class.
 */
package com.jalmevel.android.ui.payment.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddPaymentMethodFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface AddPaymentMethodFragment_GeneratedInjector {
  void injectAddPaymentMethodFragment(AddPaymentMethodFragment AddPaymentMethodFragment);
}
