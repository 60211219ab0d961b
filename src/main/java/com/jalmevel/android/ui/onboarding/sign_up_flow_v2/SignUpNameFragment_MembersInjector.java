/*
 * Meets the MembersInjector contract for SignUpNameFragment without touching the fragment, so code
 * that injects every fragment the same way can treat this one like the rest.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A SignUpNameFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpNameFragment_MembersInjector implements MembersInjector<SignUpNameFragment> {
  public SignUpNameFragment_MembersInjector() {
  }

  public static MembersInjector<SignUpNameFragment> create() {
    return new SignUpNameFragment_MembersInjector();
  }

  // Empty body: any instance passed in, null included, is left unchanged.
  @Override
  public void injectMembers(SignUpNameFragment instance) {
  }
}
