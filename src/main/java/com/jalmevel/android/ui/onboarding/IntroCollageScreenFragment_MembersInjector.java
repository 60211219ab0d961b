/*
 * Hands Dagger a MembersInjector for IntroCollageScreenFragment; calling it on a fragment leaves
 * every field as it was.
 */
package com.jalmevel.android.ui.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A IntroCollageScreenFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntroCollageScreenFragment_MembersInjector implements MembersInjector<IntroCollageScreenFragment> {
  public IntroCollageScreenFragment_MembersInjector() {
  }

  // Takes no providers because none are needed, and returns a fresh, stateless injector each time.
  public static MembersInjector<IntroCollageScreenFragment> create() {
    return new IntroCollageScreenFragment_MembersInjector();
  }

  // Does no work: the argument is never touched, so a null instance causes no exception.
  @Override
  public void injectMembers(IntroCollageScreenFragment instance) {
  }
}
