/*
 * Hilt entry point in the fragment component through which an IntroCollageScreenFragment receives
 * its injected members.
 */
package com.jalmevel.android.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = IntroCollageScreenFragment.class
)
public interface IntroCollageScreenFragment_GeneratedInjector {
    /**
     * Takes the existing fragment instance and fills its injectable fields from the fragment
     * component.
     */
    void injectIntroCollageScreenFragment(
            IntroCollageScreenFragment introCollageScreenFragment);
}
