/*
 * Declares the injection entry point Hilt installs in FragmentComponent for
 * ProductFlowCheckoutFragment; injectProductFlowCheckoutFragment fills that fragment's injected
 * members.
 */
package com.jalmevel.android.ui.productflow.checkout.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductFlowCheckoutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductFlowCheckoutFragment_GeneratedInjector {
  void injectProductFlowCheckoutFragment(ProductFlowCheckoutFragment productFlowCheckoutFragment);
}
