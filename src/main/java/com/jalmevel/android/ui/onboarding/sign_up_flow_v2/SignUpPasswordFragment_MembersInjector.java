/*
 * Meets Dagger's MembersInjector contract for SignUpPasswordFragment while changing nothing, so
 * callers that inject all fragments alike need no special case for this one.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A SignUpPasswordFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpPasswordFragment_MembersInjector implements MembersInjector<SignUpPasswordFragment> {
  public SignUpPasswordFragment_MembersInjector() {
  }

  public static MembersInjector<SignUpPasswordFragment> create() {
    return new SignUpPasswordFragment_MembersInjector();
  }

  // Has no body to run, so any argument, including null, passes through with no effect.
  @Override
  public void injectMembers(SignUpPasswordFragment instance) {
  }
}
