/*
 * Hilt entry point, installed in the fragment component, through which a ForgotPasswordFragment
 * receives its injected members.
 */
package com.jalmevel.android.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ForgotPasswordFragment.class
)
public interface ForgotPasswordFragment_GeneratedInjector {
    /**
     * Takes an already created fragment and fills its injectable fields from the fragment
     * component.
     */
    void injectForgotPasswordFragment(
            ForgotPasswordFragment forgotPasswordFragment);
}
