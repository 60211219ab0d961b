/*
 * Hilt entry point in the activity component that fills the injectable fields of an
 * OnBoardingActivity.
 */
package com.jalmevel.android.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = OnBoardingActivity.class
)
public interface OnBoardingActivity_GeneratedInjector {
    /**
     * Called from the base activity's inject with the activity itself as the target.
     */
    void injectOnBoardingActivity(
            OnBoardingActivity onBoardingActivity);
}
