/*
 * Reads an analytics report's key and returns an empty string when the key is null.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.jalmevel.android.analytics.events.SimpleAnalyticsReport

object ReportKeyExtractor : (SimpleAnalyticsReport) -> String {
    override fun invoke(report: SimpleAnalyticsReport): String = report.key.orEmpty()
}
