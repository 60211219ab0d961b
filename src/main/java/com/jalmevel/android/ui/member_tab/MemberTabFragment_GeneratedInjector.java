/*
 * Entry point installed in the Hilt fragment component; calling injectMemberTabFragment on that
 * component injects the members of a MemberTabFragment.
 */
package com.jalmevel.android.ui.member_tab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MemberTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MemberTabFragment_GeneratedInjector {
  void injectMemberTabFragment(MemberTabFragment memberTabFragment);
}
