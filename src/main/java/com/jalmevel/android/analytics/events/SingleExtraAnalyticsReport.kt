/*
 * Describes an event that carries one key/value extra and is sent to services chosen by three
 * flags: AppsFlyer off, Firebase and in-house on by default. Each service gets the same pair in
 * its own container, a map or a Bundle. Each container is rebuilt on every property read, and a
 * null value is sent as an empty string. @JvmOverloads lets Java callers omit trailing flags.
 */
package com.jalmevel.android.analytics.events

import android.os.Bundle

import androidx.core.os.bundleOf

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.FirebaseAnalyticData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants

class SingleExtraAnalyticsReport @JvmOverloads constructor(
    private val event: String,
    private val key: String,
    private val value: String?,
    private val appsFlyer: Boolean = false,
    private val firebase: Boolean = true,
    private val inHouse: Boolean = true
) : AnalyticsReport {

    private val appsFlyerData: Map<String, String>
        get() {
            val safeValue = value ?: ""
            return hashMapOf(key to safeValue)
        }

    private val firebaseData: Bundle
        get() {
            val safeValue = value ?: ""
            val firebaseBundle = bundleOf()
            firebaseBundle.putString(key, safeValue)
            return firebaseBundle
        }

    private val inHouseData: Map<String, String>
        get() {
            val safeValue = value ?: ""
            return hashMapOf(key to safeValue)
        }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        return when (service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData(event, inHouseData)
            AnalyticsService.FIREBASE -> FirebaseAnalyticData(event, firebaseData)
            AnalyticsService.APPS_FLYER -> {
                // Switches to the AppsFlyer event name mapped from the in-house one when such a
                // mapping is listed.
                val afEvent = AnalyticsConstants.AppsFlyer.mapFromInHouse[event] ?: event
                // Fills the {PLAN_HANDLE} placeholder with the value, e.g. "buy_{PLAN_HANDLE}"
                // with value "pro" becomes "buy_pro"; a null value removes the placeholder.
                val parsedEvent = afEvent.replace("{PLAN_HANDLE}", value ?: "")
                AppsFlyerAnalyticsData(parsedEvent, appsFlyerData)
            }
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    /**
     * Any service not covered by one of the three flags is never reported to.
     */
    override fun reportsToService(service: AnalyticsService): Boolean {
        return when (service) {
            AnalyticsService.IN_HOUSE -> inHouse
            AnalyticsService.FIREBASE -> firebase
            AnalyticsService.APPS_FLYER -> appsFlyer
            else -> false
        }
    }
}
