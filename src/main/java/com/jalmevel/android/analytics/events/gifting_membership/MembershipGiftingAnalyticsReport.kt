/*
 * Builds the analytics payload for a membership gifting event for each analytics service. The
 * payload is the event key plus an optional one-entry map, keyed "credits" when isCreditGift is
 * set and "handle" otherwise. getAnalyticsDataForService chooses the wrapper type for the service,
 * and reportsToService decides which services receive the event.
 */
package com.jalmevel.android.analytics.events.gifting_membership

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants

class MembershipGiftingAnalyticsReport(
    key: String,
    vararg services: AnalyticsService
): AnalyticsReport {

    private val preDefinedServices: MutableList<AnalyticsService> = mutableListOf()
    /**
     * Mutable after construction, and read on every getAnalyticsDataForService call, so a later
     * change affects later payloads.
     */
    var eventKey: String? = key
    var isCreditGift: Boolean = false
    /**
     * When null, both data getters return null and the payload carries only the event key.
     */
    var extraData: String? = null

    init {
        preDefinedServices.addAll(services)
    }

    /**
     * Delegates to the primary constructor first, so the services are already stored before the
     * two flags are set.
     */
    constructor(
        isCreditGift: Boolean,
        key: String,
        extra: String? = null,
        vararg services: AnalyticsService,
    ) : this(key, *services) {
        this.isCreditGift = isCreditGift
        extraData = extra
    }

    private fun getAppsFlyerData(): Map<String, Any>?  =
        extraData?.let {
            // The map always holds exactly one pair; for example, isCreditGift true and extraData
            // "50" give {"credits"="50"}.
            hashMapOf(
                if (isCreditGift) {
                    "credits" to it
                } else {
                    "handle" to it
                }
            )
        }

    private fun getInHouseData(): Map<String, String>? =
        extraData?.let {
            hashMapOf(
                if (isCreditGift) {
                    "credits" to it
                } else {
                    "handle" to it
                }
            )
        }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        // Only IN_HOUSE and APPS_FLYER are supported; any other service throws
        // IllegalStateException.
        return when (service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData(eventKey, getInHouseData())
            AnalyticsService.APPS_FLYER ->
                AppsFlyerAnalyticsData(
                    AnalyticsConstants.AppsFlyer.mapFromInHouse[eventKey] ?: eventKey,
                    getAppsFlyerData()
                )
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    override fun reportsToService(service: AnalyticsService): Boolean {
        // With no services given at construction, IN_HOUSE and APPS_FLYER report and every other
        // service does not.
        if (preDefinedServices.isEmpty()){
            return when (service) {
                AnalyticsService.IN_HOUSE -> true
                AnalyticsService.APPS_FLYER -> true //set true only as fallback
                else -> false
            }
        }
        // Matches by enum name, so duplicate entries in the list change nothing.
        return preDefinedServices.any { s -> s.name == service.name }
    }
}
