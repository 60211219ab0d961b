/*
 * Reports a tap on a membership plan to the in-house service only, with the chosen plan handle as
 * the payload. When the report is for a plan change, the payload also says whether it is an
 * upgrade. Otherwise the upgrade flag is ignored, even though it defaults to true.
 */
package com.jalmevel.android.analytics.manage_membership

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants

class ManageMembershipAnalyticsReport(
        private val choosenPlanHandle: String?,
        private val isChangePlan: Boolean = false,
        private val isUpgrade: Boolean = true) : AnalyticsReport {

    private val inHouseData: Map<String, String?>
        get() {
            val map = hashMapOf<String, String?>()
            map["chosenPlanHandle"] = choosenPlanHandle
            // With isChangePlan=true and isUpgrade=false the map is {chosenPlanHandle,
            // isUpgrade="false"}. With isChangePlan=false only chosenPlanHandle is present.
            if (isChangePlan) {
                map["isUpgrade"] = isUpgrade.toString()
            }
            return map
        }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> = when(service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData(AnalyticsConstants.EVENT_TN_MANAGE_MEMBERSHIP_PLAN_TAPPED, inHouseData)
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }

    override fun reportsToService(service: AnalyticsService): Boolean = when (service) {
        AnalyticsService.IN_HOUSE -> true
        else -> false
    }

}
