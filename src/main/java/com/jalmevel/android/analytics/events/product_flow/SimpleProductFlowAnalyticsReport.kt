/*
 * Wraps a caller-chosen event key and an optional product into an in-house analytics payload. No
 * other service is reported to, and asking for one throws IllegalStateException. The product's
 * handle is captured once, at construction, and each payload is then built from that stored value.
 */
package com.jalmevel.android.analytics.events.product_flow

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.info.Product

import java.util.HashMap

class SimpleProductFlowAnalyticsReport(
    private val eventKey: String,
    product: Product?
) : AnalyticsReport {
    /**
     * A null product gives an empty handle, so the payload always contains the product-handle key.
     */
    private val productHandle: String = if (product != null) product.handle else ""

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        return when (service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData(eventKey, getInHouseData())
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    override fun reportsToService(service: AnalyticsService): Boolean {
        return when (service) {
            AnalyticsService.IN_HOUSE -> true
            else -> false
        }
    }

    private fun getInHouseData(): Map<String, String> {
        return HashMap<String, String>().apply {
            put(AnalyticsConstants.KEY_PRODUCT_HANDLE, productHandle)
        }
    }
}
