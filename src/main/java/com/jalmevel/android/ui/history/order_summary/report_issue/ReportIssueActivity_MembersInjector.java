package com.jalmevel.android.ui.history.order_summary.report_issue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * ReportIssueActivity now takes its view model from Hilt (by viewModels()) and has no injected
 * fields, so there is nothing to inject.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReportIssueActivity_MembersInjector implements MembersInjector<ReportIssueActivity> {
  public ReportIssueActivity_MembersInjector() {
  }

  public static MembersInjector<ReportIssueActivity> create() {
    return new ReportIssueActivity_MembersInjector();
  }

  @Override
  public void injectMembers(ReportIssueActivity instance) {
  }
}
