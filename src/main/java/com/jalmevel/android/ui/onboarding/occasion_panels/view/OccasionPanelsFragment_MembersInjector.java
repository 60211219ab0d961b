/*
 * Hands Dagger a MembersInjector for OccasionPanelsFragment whose injection call makes no change
 * to the fragment.
 */
package com.jalmevel.android.ui.onboarding.occasion_panels.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A OccasionPanelsFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OccasionPanelsFragment_MembersInjector implements MembersInjector<OccasionPanelsFragment> {
  public OccasionPanelsFragment_MembersInjector() {
  }

  // Returns a newly built, stateless injector each time; it needs no providers.
  public static MembersInjector<OccasionPanelsFragment> create() {
    return new OccasionPanelsFragment_MembersInjector();
  }

  // Nothing happens here: the instance is not read or checked, so passing null raises no
  // exception.
  @Override
  public void injectMembers(OccasionPanelsFragment instance) {
  }
}
