/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects dependencies into an OccasionPanelsFragment.
 */
package com.jalmevel.android.ui.onboarding.occasion_panels.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OccasionPanelsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OccasionPanelsFragment_GeneratedInjector {
  /**
   * The component implements this method and is called with the fragment to fill in.
   */
  void injectOccasionPanelsFragment(OccasionPanelsFragment occasionPanelsFragment);
}
