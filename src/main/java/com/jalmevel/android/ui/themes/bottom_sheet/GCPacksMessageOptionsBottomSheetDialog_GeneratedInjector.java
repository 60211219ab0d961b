/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the dependencies of a GCPacksMessageOptionsBottomSheetDialog instance passed to its
 * single method.
 */
package com.jalmevel.android.ui.themes.bottom_sheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GCPacksMessageOptionsBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GCPacksMessageOptionsBottomSheetDialog_GeneratedInjector {
  void injectGCPacksMessageOptionsBottomSheetDialog(
      GCPacksMessageOptionsBottomSheetDialog gCPacksMessageOptionsBottomSheetDialog);
}
