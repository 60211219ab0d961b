/*
 * Supplies the member injector for HelpCentreHomeFragment, which create() builds new on each call,
 * and whose injectMembers leaves the fragment unchanged.
 */
package com.jalmevel.android.ui.help_centre.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A HelpCentreHomeFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpCentreHomeFragment_MembersInjector implements MembersInjector<HelpCentreHomeFragment> {
  public HelpCentreHomeFragment_MembersInjector() {
  }

  public static MembersInjector<HelpCentreHomeFragment> create() {
    return new HelpCentreHomeFragment_MembersInjector();
  }

  // The body is empty, so any instance, null included, passes through without effect or error.
  @Override
  public void injectMembers(HelpCentreHomeFragment instance) {
  }
}
