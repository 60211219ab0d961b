/*
 * Interface that Hilt installs in the fragment component; calling injectVideoDialogFragment on
 * that component fills the injected members of the given VideoDialogFragment.
 */
package com.jalmevel.android.ui.productflow.howToVideo.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VideoDialogFragment.class
)
public interface VideoDialogFragment_GeneratedInjector {
  void injectVideoDialogFragment(VideoDialogFragment videoDialogFragment);
}
