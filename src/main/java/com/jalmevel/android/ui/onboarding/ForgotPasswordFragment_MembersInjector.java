/*
 * Hands Dagger a MembersInjector for ForgotPasswordFragment whose injection step changes nothing
 * on the fragment.
 */
package com.jalmevel.android.ui.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ForgotPasswordFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  public ForgotPasswordFragment_MembersInjector() {
  }

  // Builds a new instance on each call; no providers are held, so any two instances behave the
  // same.
  public static MembersInjector<ForgotPasswordFragment> create() {
    return new ForgotPasswordFragment_MembersInjector();
  }

  // The body is empty, so the instance is never read and even null passes.
  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
  }
}
