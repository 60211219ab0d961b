/*
 * Declares the entry point, installed in the Hilt fragment component, that takes a
 * SwitchPaymentMethodFragment and fills its injected fields.
 */
package com.jalmevel.android.ui.payment.change;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SwitchPaymentMethodFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SwitchPaymentMethodFragment_GeneratedInjector {
  void injectSwitchPaymentMethodFragment(SwitchPaymentMethodFragment switchPaymentMethodFragment);
}
