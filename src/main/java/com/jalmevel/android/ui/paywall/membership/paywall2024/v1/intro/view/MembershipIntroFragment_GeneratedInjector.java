/*
 * Entry point installed in Hilt's fragment component. The component implements
 * injectMembershipIntroFragment to fill the fragment's injected members, so
 * MembershipIntroFragment gets its dependencies from fragment scope.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MembershipIntroFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MembershipIntroFragment_GeneratedInjector {
  void injectMembershipIntroFragment(MembershipIntroFragment membershipIntroFragment);
}
