/*
 * Entry point in the fragment component; calling injectEditBottomSheetDialog with an
 * EditBottomSheetDialog sets that dialog's injected members from the component's bindings.
 */
package com.jalmevel.android.ui.family_plan.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditBottomSheetDialog_GeneratedInjector {
  void injectEditBottomSheetDialog(EditBottomSheetDialog editBottomSheetDialog);
}
