/*
 * Entry point installed in the Hilt fragment component; calling injectReportErrorFragment on that
 * component injects the members of a ReportErrorFragment.
 */
package com.jalmevel.android.ui.main.report_problem.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportErrorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReportErrorFragment_GeneratedInjector {
  void injectReportErrorFragment(ReportErrorFragment reportErrorFragment);
}
