/*
 * Describes a paywall plan-tap event for the in-house and Leanplum services. Each payload is built
 * on demand from the constructor values: the in-house map holds the plan handle, plus the upgrade
 * flag for plan changes, and Leanplum gets only the handle.
 */
package com.jalmevel.android.analytics.events.tnpremium

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.analytics.data_types.LeanPlumAnalyticData

class PaywallAnalyticsReport(private val choosenPlanHandle: String?,
                             private val isChangePlan: Boolean = false,
                             private val isUpgrade: Boolean = true) : AnalyticsReport {
    override fun reportsToService(service: AnalyticsService): Boolean =
        service == AnalyticsService.IN_HOUSE || service == AnalyticsService.LEANPLUM

    private fun getInHouseData(): Map<String, String?> {
        val attributes = mutableMapOf<String, String?>()
        attributes["chosenPlanHandle"] = choosenPlanHandle
        // For example, isChangePlan true and isUpgrade false add "isUpgrade" = "false". The
        // default isChangePlan false leaves a single key, so isUpgrade is then ignored.
        if (isChangePlan) {
            attributes["isUpgrade"] = isUpgrade.toString()
        }
        return attributes
    }

    private fun getLeanPlumData(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        // The Leanplum map takes only non-null values, so the handle must be set; a null handle
        // throws here.
        params["plan handle"] = choosenPlanHandle!!
        return params
    }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<out Any> {

        return when (service) {
            AnalyticsService.IN_HOUSE -> {

                InHouseAnalyticsData("tnPremiumPaywallPlanTapped", getInHouseData())
            }
            AnalyticsService.LEANPLUM -> {

                LeanPlumAnalyticData("Tap premium", getLeanPlumData())
            }
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

}
