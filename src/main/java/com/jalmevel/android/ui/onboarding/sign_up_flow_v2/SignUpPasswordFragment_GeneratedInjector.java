/*
 * A Hilt entry point installed in FragmentComponent, whose single method is how Hilt injects
 * dependencies into a SignUpPasswordFragment.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignUpPasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignUpPasswordFragment_GeneratedInjector {
  void injectSignUpPasswordFragment(SignUpPasswordFragment unused);
}
