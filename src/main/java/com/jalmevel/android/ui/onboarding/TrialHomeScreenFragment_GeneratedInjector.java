/*
 * Declares a Hilt entry point installed in FragmentComponent whose single method injects a
 * TrialHomeScreenFragment; the originating element links it to that fragment class.
 */
package com.jalmevel.android.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrialHomeScreenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrialHomeScreenFragment_GeneratedInjector {
  void injectTrialHomeScreenFragment(TrialHomeScreenFragment trialHomeScreenFragment);
}
