/*
 * Lists the two taps the report-error screen passes to postAction, each as a singleton object.
 */
package com.jalmevel.android.ui.main.report_problem.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class ReportErrorViewAction : ViewAction {
	object OnReportTapped : ReportErrorViewAction()
	object OnDismissTapped : ReportErrorViewAction()
}
