/*
 * Builds the in-house analytics payload for the manage-membership screen being viewed. The event
 * name comes from AnalyticsConstants, and the keys match the paywall-viewed report: the product
 * handle and "Paywall Invoke Source 0". Only IN_HOUSE is supported, and getAnalyticsDataForService
 * throws for any other service.
 */
package com.jalmevel.android.analytics.manage_membership

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.info.Product

class ManageMembershipViewedAnalyticsReport constructor(
    private val product: Product?,
    private val invokeSource: String = ""
) : AnalyticsReport {

    /**
     * A new map is built on each access. A null product gives an empty handle rather than a
     * missing key.
     */
    private val inHouseData: Map<String, String>
        get() = hashMapOf(
            AnalyticsConstants.KEY_PRODUCT_HANDLE to (product?.handle ?: ""),
            "Paywall Invoke Source 0" to invokeSource
        )

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        return when (service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData(
                AnalyticsConstants.EVENT_TN_MANAGE_MEMBERSHIP_VIEWED,
                inHouseData
            )
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    override fun reportsToService(service: AnalyticsService): Boolean {
        return (service == AnalyticsService.IN_HOUSE)
    }
}
