/*
 * Describes an analytics event whose only possible extra is a product handle, and decides which
 * services receive it and what data each one gets. The constructors fill the list of target
 * services. reportsToService checks that list and falls back to in-house and Firebase when it is
 * empty. The list is empty with the product constructor, an empty vararg, or all flags false.
 * getAnalyticsDataForService then builds each service's data from the key and the handle.
 */
package com.jalmevel.android.analytics.events

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.FirebaseAnalyticData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.utils.StringUtils

class SimpleAnalyticsReport : AnalyticsReport {

    private val preDefinedServices = ArrayList<AnalyticsService>()
    /**
     * Stays empty unless the product constructor gets a non-null product; an empty handle means
     * the in-house payload is null.
     */
    private var productHandle: String = ""

    var key: String? = null

    constructor(key: String) {
        this.key = key
        preDefinedServices.add(AnalyticsService.IN_HOUSE)
    }

    constructor(key: String, service: AnalyticsService) {
        this.key = key
        preDefinedServices.add(service)
    }

    @Deprecated("use constructor with flags for each service")
    constructor(key: String, vararg services: AnalyticsService) {
        this.key = key
        for (service in services) {
            preDefinedServices.add(service)
        }
    }


    constructor(
        key: String,
        inHouse: Boolean = true,
        firebase: Boolean = true,
        appsflyer: Boolean = false
    ) {
        this.key = key
        if (inHouse) {
            preDefinedServices.add(AnalyticsService.IN_HOUSE)
        }
        if (firebase) {
            preDefinedServices.add(AnalyticsService.FIREBASE)
        }
        if (appsflyer) {
            preDefinedServices.add(AnalyticsService.APPS_FLYER)
        }
    }

    /**
     * Adds no services, so reporting falls back to the in-house and Firebase default.
     */
    constructor(key: String, product: Product?) {
        this.key = key
        if (product != null) {
            productHandle = product.handle
        }
    }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        return when (service) {
            AnalyticsService.IN_HOUSE -> {
                // With a handle set, the payload maps KEY_PRODUCT_HANDLE to the handle; with no
                // handle, the payload is null.
                return InHouseAnalyticsData(key, if (!StringUtils.isEmpty(productHandle)) inHouseData() else null)
            }
            AnalyticsService.FIREBASE -> {
                return FirebaseAnalyticData(key, null)
            }
            AnalyticsService.APPS_FLYER -> {
                // Uses the AppsFlyer name mapped from the in-house key when one exists, otherwise
                // the key itself.
                val afKey = AnalyticsConstants.AppsFlyer.mapFromInHouse[key] ?: key
                AppsFlyerAnalyticsData(afKey, null)
            }
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    override fun reportsToService(service: AnalyticsService): Boolean {
        if (preDefinedServices.isNotEmpty()) {
            // Compares by enum name, so a service listed more than once still just matches.
            return preDefinedServices.any { it.name == service.name }
        }
        return when (service) {
            AnalyticsService.IN_HOUSE -> true
            AnalyticsService.FIREBASE -> true
            else -> false
        }
    }

    private fun inHouseData(): MutableMap<String, String> {
        val data: MutableMap<String, String> = HashMap()
        data[AnalyticsConstants.KEY_PRODUCT_HANDLE] = productHandle
        return data
    }
}
