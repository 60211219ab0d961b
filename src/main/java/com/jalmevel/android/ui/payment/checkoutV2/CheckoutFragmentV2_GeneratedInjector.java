/*
 * Declares the entry point, installed in the Hilt fragment component, that receives a
 * CheckoutFragmentV2 so its injected fields can be filled.
 */
package com.jalmevel.android.ui.payment.checkoutV2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckoutFragmentV2.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CheckoutFragmentV2_GeneratedInjector {
  void injectCheckoutFragmentV2(CheckoutFragmentV2 checkoutFragmentV2);
}
