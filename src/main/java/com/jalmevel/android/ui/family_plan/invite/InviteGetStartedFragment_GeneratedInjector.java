/*
 * Entry point in the fragment component; calling injectInviteGetStartedFragment with an
 * InviteGetStartedFragment sets that fragment's injected members from the component's bindings.
 */
package com.jalmevel.android.ui.family_plan.invite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InviteGetStartedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InviteGetStartedFragment_GeneratedInjector {
  void injectInviteGetStartedFragment(InviteGetStartedFragment inviteGetStartedFragment);
}
