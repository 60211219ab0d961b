/*
 * Hilt entry point in the activity component; Hilt_ReportIssueActivity casts the component to this
 * interface and calls injectReportIssueActivity to set the activity's injected fields.
 */
package com.jalmevel.android.ui.history.order_summary.report_issue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ReportIssueActivity.class)
@GeneratedEntryPoint
public interface ReportIssueActivity_GeneratedInjector {
  void injectReportIssueActivity(ReportIssueActivity reportIssueActivity);
}
