/*
 * Declares the entry point, installed in the fragment component, through which that component
 * injects the fields of a MembershipTabComposeFragment.
 */
package com.jalmevel.android.ui.member_tab.compose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MembershipTabComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MembershipTabComposeFragment_GeneratedInjector {
    void injectMembershipTabComposeFragment(MembershipTabComposeFragment membershipTabComposeFragment);
}
