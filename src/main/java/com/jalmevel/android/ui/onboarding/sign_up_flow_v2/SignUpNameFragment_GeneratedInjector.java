/*
 * A Hilt entry point in FragmentComponent, whose one method lets Hilt inject the dependencies of
 * SignUpNameFragment into an instance.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignUpNameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignUpNameFragment_GeneratedInjector {
  void injectSignUpNameFragment(SignUpNameFragment unused);
}
