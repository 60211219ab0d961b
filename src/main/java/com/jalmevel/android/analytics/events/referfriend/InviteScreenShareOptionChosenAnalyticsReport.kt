/*
 * Builds one in-house analytics event that records which share option was picked on the invite
 * screen. reportsToService returns true only for IN_HOUSE, which is also the only service
 * getAnalyticsDataForService handles without throwing.
 */
package com.jalmevel.android.analytics.events.referfriend

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData

class InviteScreenShareOptionChosenAnalyticsReport(
        private val platform: String?) : AnalyticsReport {

    /**
     * The map is rebuilt on every read. A null platform is stored as a null value under the key
     * rather than being left out.
     */
    private val inHouseData: Map<String, String?>
        get() {
            val map = hashMapOf<String, String?>()
            map["platform"] = platform
            return map
        }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> =
        when (service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData("inviteScreenShareOptionChosen", inHouseData)
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }

    override fun reportsToService(service: AnalyticsService): Boolean =
        when (service) {
            AnalyticsService.IN_HOUSE -> true
            else -> false
        }

}
