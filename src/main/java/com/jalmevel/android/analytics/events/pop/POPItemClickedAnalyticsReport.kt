/*
 * Reports a "popItemClicked" event, only to the in-house service, carrying the UpsellType's
 * analyticsKey and the clicked product's handle.
 */
package com.jalmevel.android.analytics.events.pop

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.info.Product

class POPItemClickedAnalyticsReport(
    val upsellType: UpsellType,
    product: Product?,
) : AnalyticsReport {

    /**
     * A null product becomes an empty handle, so the payload always contains the product handle
     * key and never omits it.
     */
    private val productHandle: String = if (product != null) product.handle else ""

    /**
     * For example, ThreeProducts with a product whose handle is "abc" yields pop type
     * "ThreeProduct" and product handle "abc"; with no product the handle is "".
     */
    private val getInHouseData: Map<String, String>
        get() = hashMapOf<String, String>().apply {
            put(AnalyticsConstants.KEY_POP_TYPE, upsellType.analyticsKey)
            put(AnalyticsConstants.KEY_PRODUCT_HANDLE, productHandle)
        }
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> = when (service) {
        AnalyticsService.IN_HOUSE -> InHouseAnalyticsData("popItemClicked", getInHouseData)
        else -> throw IllegalStateException("Unsupported Analytics Service")
    }

    /**
     * Only IN_HOUSE is true, matching the single branch above that does not throw.
     */
    override fun reportsToService(service: AnalyticsService) = when (service) {
        AnalyticsService.IN_HOUSE -> true
        else -> false
    }
}
