/*
 * Turns taps on the report-error screen into view states: postAction maps each
 * ReportErrorViewAction to one ReportErrorViewState and passes it to updateViewState from
 * BaseViewModel. The view model takes no dependencies and sends no events.
 */
package com.jalmevel.android.ui.main.report_problem.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.main.report_problem.viewstate.ReportErrorViewAction
import com.jalmevel.android.ui.main.report_problem.viewstate.ReportErrorViewEvent
import com.jalmevel.android.ui.main.report_problem.viewstate.ReportErrorViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportErrorViewModel @Inject constructor() :
	BaseViewModel<ReportErrorViewState, ReportErrorViewEvent, ReportErrorViewAction>() {

	override fun postAction(action: ReportErrorViewAction) {
		// Each action maps to exactly one state, so a new action needs its own branch here.
		when (action) {
			is ReportErrorViewAction.OnDismissTapped -> updateViewState(ReportErrorViewState.Dismiss)
			is ReportErrorViewAction.OnReportTapped -> updateViewState(ReportErrorViewState.ShowReport)
		}
	}
}
