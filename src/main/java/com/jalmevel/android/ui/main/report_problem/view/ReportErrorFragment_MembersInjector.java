/*
 * Dagger-generated injector for a ReportErrorFragment that takes no providers: create returns a
 * new instance on every call, and injection leaves the fragment unchanged.
 */
package com.jalmevel.android.ui.main.report_problem.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ReportErrorFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportErrorFragment_MembersInjector implements MembersInjector<ReportErrorFragment> {
  public ReportErrorFragment_MembersInjector() {
  }

  public static MembersInjector<ReportErrorFragment> create() {
    return new ReportErrorFragment_MembersInjector();
  }

  // Returns at once without reading the instance, so even null is accepted.
  @Override
  public void injectMembers(ReportErrorFragment instance) {
  }
}
