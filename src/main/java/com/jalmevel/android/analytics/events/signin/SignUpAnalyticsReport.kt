/*
 * Describes a completed sign-up for four services: in-house, AppsFlyer, Facebook and Firebase.
 * Each service gets its own event name. Only AppsFlyer and Facebook carry a payload, and both set
 * the registration method to the same constant. reportsToService lists exactly the services that
 * getAnalyticsDataForService handles, so any other service reports false and would throw.
 */
package com.jalmevel.android.analytics.events.signin

import android.os.Bundle

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData
import com.jalmevel.android.analytics.data_types.FirebaseAnalyticData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData

class SignUpAnalyticsReport : AnalyticsReport {

    /**
     * Computed fresh on every access, so each event gets a new map.
     */
    private val appsFlyerData: Map<String, Any>
        get() {
            val map = hashMapOf<String, Any>()
            map["af_registration_method"] = ANDROID_APP
            return map
        }

    private val facebookData: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("fb_registration_method", ANDROID_APP)
            return bundle
        }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> = when (service) {
            // The in-house and Firebase events carry no parameters, so null is passed as their
            // data.
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData("signUpCompleted", null)
            AnalyticsService.APPS_FLYER -> AppsFlyerAnalyticsData("af_complete_registration", appsFlyerData)
            AnalyticsService.FACEBOOK -> FacebookAnalyticsData("fb_mobile_complete_registration", facebookData)
            AnalyticsService.FIREBASE -> FirebaseAnalyticData("complete_registration", null)
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }

    override fun reportsToService(service: AnalyticsService): Boolean = when (service) {
        AnalyticsService.IN_HOUSE,
        AnalyticsService.APPS_FLYER,
        AnalyticsService.FACEBOOK,
        AnalyticsService.FIREBASE -> true
        else -> false
    }

    companion object {

        /**
         * Shared by the AppsFlyer map and the Facebook bundle as the registration method value.
         */
        val ANDROID_APP = "Android App"
    }
}
