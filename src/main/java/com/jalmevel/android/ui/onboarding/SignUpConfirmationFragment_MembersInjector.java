/*
 * Hands Dagger a MembersInjector for SignUpConfirmationFragment that performs no injection at all.
 */
package com.jalmevel.android.ui.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A SignUpConfirmationFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpConfirmationFragment_MembersInjector implements MembersInjector<SignUpConfirmationFragment> {
  public SignUpConfirmationFragment_MembersInjector() {
  }

  // Creates a new injector on every call; with no providers stored, every instance acts
  // identically.
  public static MembersInjector<SignUpConfirmationFragment> create() {
    return new SignUpConfirmationFragment_MembersInjector();
  }

  // Left empty, so the given instance is ignored and null is accepted without error.
  @Override
  public void injectMembers(SignUpConfirmationFragment instance) {
  }
}
