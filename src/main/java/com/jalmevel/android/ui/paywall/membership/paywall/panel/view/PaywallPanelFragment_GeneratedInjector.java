/*
 * Lets the fragment component hand a PaywallPanelFragment its injected fields through one method,
 * whose body the component supplies.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.panel.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Hilt entry point that injects PaywallPanelFragment within the fragment component.
@OriginatingElement(
    topLevelClass = PaywallPanelFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaywallPanelFragment_GeneratedInjector {
  /**
   * Injects into the fragment passed in and returns nothing, so callers keep using the same
   * instance.
   */
  void injectPaywallPanelFragment(PaywallPanelFragment paywallPanelFragment);
}
