/*
 * Records when a screen started and forwards events one at a time to the shared AnalyticsSender.
 */
package com.jalmevel.android.modules.analytics.base

abstract class AnalyticsInteractor(private val analyticsSender: AnalyticsSender) {

    /**
     * Stays zero until resetScreenTracking first runs.
     */
    var screenStartTime: Long = 0

    fun resetScreenTracking() {
        screenStartTime = System.currentTimeMillis()
    }

    fun sendEvent(event: AnalyticsEvent) {
        analyticsSender.sendEvent(event)
    }

    fun sendEvents(events: List<AnalyticsEvent>) {
        events.forEach { event ->
            event?.let { analyticsSender.sendEvent(it) }
        }
    }

}
