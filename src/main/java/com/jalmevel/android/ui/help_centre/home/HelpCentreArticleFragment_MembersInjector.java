/*
 * Supplies the member injector for HelpCentreArticleFragment, which create() builds new on each
 * call, and whose injectMembers leaves the fragment unchanged.
 */
package com.jalmevel.android.ui.help_centre.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A HelpCentreArticleFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpCentreArticleFragment_MembersInjector implements MembersInjector<HelpCentreArticleFragment> {
  public HelpCentreArticleFragment_MembersInjector() {
  }

  public static MembersInjector<HelpCentreArticleFragment> create() {
    return new HelpCentreArticleFragment_MembersInjector();
  }

  // The body is empty, so any instance, null included, passes through without effect or error.
  @Override
  public void injectMembers(HelpCentreArticleFragment instance) {
  }
}
