/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects dependencies into a PostcardAddMapBottomSheetFragment.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostcardAddMapBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostcardAddMapBottomSheetFragment_GeneratedInjector {
  /**
   * The fragment component implements this method; calling it with the fragment fills that
   * fragment's injected members.
   */
  void injectPostcardAddMapBottomSheetFragment(
      PostcardAddMapBottomSheetFragment postcardAddMapBottomSheetFragment);
}
