/*
 * Declares the hook that the Hilt fragment component implements, so it can fill in the injected
 * members of a ProductFlowConfirmationV2Fragment when it calls
 * injectProductFlowConfirmationV2Fragment.
 */
package com.jalmevel.android.ui.productflow.confirmation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductFlowConfirmationV2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductFlowConfirmationV2Fragment_GeneratedInjector {
  void injectProductFlowConfirmationV2Fragment(ProductFlowConfirmationV2Fragment fragment);
}
