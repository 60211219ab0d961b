/*
 * Declares a Hilt entry point installed in the fragment component. The component implements its
 * one method, which fills the injectable members of a CancelMembershipFragmentV2.
 */
package com.jalmevel.android.ui.cancel_membership.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CancelMembershipFragmentV2.class
)
public interface CancelMembershipFragmentV2_GeneratedInjector {
  void injectCancelMembershipFragmentV2(CancelMembershipFragmentV2 cancelMembershipFragmentV2);
}
