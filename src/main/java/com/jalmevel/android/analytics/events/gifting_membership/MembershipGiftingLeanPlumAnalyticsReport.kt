/*
 * Reports a membership-gifting event to LeanPlum only, keyed by eventKey. Its payload has at most
 * one entry, and the gift type picks the entry's name. As with the other reports, check
 * reportsToService before asking for data, because other services throw.
 */
package com.jalmevel.android.analytics.events.gifting_membership

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.LeanPlumAnalyticData

/**
 * Because isCreditGift comes first and has a default, callers leaving it out must pass eventKey by
 * name.
 */
class MembershipGiftingLeanPlumAnalyticsReport(
    private val isCreditGift:Boolean = false,
    private val eventKey: String,
    private val extraData: String? = null
) : AnalyticsReport {
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> =
        when(service) {
            AnalyticsService.LEANPLUM -> LeanPlumAnalyticData(eventKey, getLeanPlumData())
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }

    /**
     * This is true for exactly the one service that getAnalyticsDataForService accepts.
     */
    override fun reportsToService(service: AnalyticsService): Boolean = when (service) {
        AnalyticsService.LEANPLUM -> true
        else -> false
    }

    /**
     * A null extraData gives an empty map. Otherwise, for example, isCreditGift true with
     * extraData "5" gives {"credits"="5"}, and false gives {"handle"="5"}.
     */
    private fun getLeanPlumData() = hashMapOf<String, Any>().apply {
        extraData?.let {
            put(
                if (isCreditGift) {
                    VALUE_KEY_CREDITS
                } else {
                    VALUE_KEY_HANDLE
                }, it)
        }
    }

    private companion object {
        const val VALUE_KEY_CREDITS = "credits"
        const val VALUE_KEY_HANDLE = "handle"
    }
}
