/*
 * Entry point in the fragment component; calling injectInviteBottomSheetDialog with an
 * InviteBottomSheetDialog sets that dialog's injected members from the component's bindings.
 */
package com.jalmevel.android.ui.family_plan.invite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InviteBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InviteBottomSheetDialog_GeneratedInjector {
  void injectInviteBottomSheetDialog(InviteBottomSheetDialog inviteBottomSheetDialog);
}
