/*
 * States the report-error view model can post: the screen either closes or shows the report.
 */
package com.jalmevel.android.ui.main.report_problem.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class ReportErrorViewState : ViewState {
	object Dismiss : ReportErrorViewState()
	object ShowReport : ReportErrorViewState()
}
