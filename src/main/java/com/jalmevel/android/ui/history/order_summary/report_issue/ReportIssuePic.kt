/*
 * Holds one picture slot for an issue report; a null uri marks the add-photo slot.
 */
package com.jalmevel.android.ui.history.order_summary.report_issue

data class ReportIssuePic(val uri: String?)
