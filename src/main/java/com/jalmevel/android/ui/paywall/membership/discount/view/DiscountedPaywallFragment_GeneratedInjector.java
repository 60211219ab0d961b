/*
 * Declares the Hilt entry point, installed in the fragment component, whose one method lets that
 * component inject dependencies into a DiscountedPaywallFragment instance.
 */
package com.jalmevel.android.ui.paywall.membership.discount.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscountedPaywallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DiscountedPaywallFragment_GeneratedInjector {
  void injectDiscountedPaywallFragment(DiscountedPaywallFragment discountedPaywallFragment);
}
