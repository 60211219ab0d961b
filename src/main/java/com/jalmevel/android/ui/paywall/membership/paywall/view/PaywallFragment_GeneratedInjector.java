/*
 * Lets the fragment component hand a PaywallFragment its injected fields through one method that
 * the component itself implements.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Hilt entry point that injects PaywallFragment within the fragment component.
@OriginatingElement(
    topLevelClass = PaywallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaywallFragment_GeneratedInjector {
  /**
   * Injects into the given fragment in place and returns nothing.
   */
  void injectPaywallFragment(PaywallFragment paywallFragment);
}
