package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignInConflictFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignInConflictFragment_GeneratedInjector {
  void injectSignInConflictFragment(SignInConflictFragment signInConflictFragment);
}
