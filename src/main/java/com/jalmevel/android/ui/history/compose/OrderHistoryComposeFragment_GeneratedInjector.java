/*
 * Declares the fragment-component entry point through which OrderHistoryComposeFragment is
 * field-injected; the implementing component fills its members on
 * injectOrderHistoryComposeFragment.
 */
package com.jalmevel.android.ui.history.compose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderHistoryComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderHistoryComposeFragment_GeneratedInjector {
  void injectOrderHistoryComposeFragment(OrderHistoryComposeFragment orderHistoryComposeFragment);
}
