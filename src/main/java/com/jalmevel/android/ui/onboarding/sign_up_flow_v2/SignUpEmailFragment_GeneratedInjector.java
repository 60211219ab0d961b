/*
 * A Hilt entry point installed in FragmentComponent, whose single method lets Hilt supply the
 * dependencies of SignUpEmailFragment.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignUpEmailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignUpEmailFragment_GeneratedInjector {
  void injectSignUpEmailFragment(SignUpEmailFragment unused);
}
