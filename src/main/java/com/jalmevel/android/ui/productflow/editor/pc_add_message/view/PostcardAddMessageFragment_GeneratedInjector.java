/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects dependencies into a PostcardAddMessageFragment.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostcardAddMessageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostcardAddMessageFragment_GeneratedInjector {
  /**
   * The fragment component implements this method; calling it with the fragment fills the
   * fragment's injected members.
   */
  void injectPostcardAddMessageFragment(PostcardAddMessageFragment postcardAddMessageFragment);
}
