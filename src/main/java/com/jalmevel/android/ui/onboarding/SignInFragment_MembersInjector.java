package com.jalmevel.android.ui.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A SignInFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  public SignInFragment_MembersInjector() {
  }

  public static MembersInjector<SignInFragment> create() {
    return new SignInFragment_MembersInjector();
  }

  @Override
  public void injectMembers(SignInFragment instance) {
  }
}
