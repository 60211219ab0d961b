/*
 * Declares the entry point, installed in the Hilt view component, that receives a
 * RegisterPaymentCardScreen so its injected fields can be filled.
 */
package com.jalmevel.android.ui.payment.add.card;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterPaymentCardScreen.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface RegisterPaymentCardScreen_GeneratedInjector {
  void injectRegisterPaymentCardScreen(RegisterPaymentCardScreen registerPaymentCardScreen);
}
