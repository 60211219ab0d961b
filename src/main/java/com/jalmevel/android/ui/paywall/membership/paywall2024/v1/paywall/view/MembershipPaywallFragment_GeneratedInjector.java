/*
 * Entry point installed in Hilt's fragment component. Its injectMembershipPaywallFragment
 * implementation, provided by the component, fills the injected members of
 * MembershipPaywallFragment.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MembershipPaywallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MembershipPaywallFragment_GeneratedInjector {
  void injectMembershipPaywallFragment(MembershipPaywallFragment membershipPaywallFragment);
}
