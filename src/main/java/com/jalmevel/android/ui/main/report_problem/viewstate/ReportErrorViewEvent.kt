/*
 * Event type of the report-error view model; it declares no subtypes itself.
 */
package com.jalmevel.android.ui.main.report_problem.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ReportErrorViewEvent : ViewEvent
