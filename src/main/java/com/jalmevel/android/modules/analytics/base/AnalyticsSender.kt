/*
 * Delivers each analytics event to every third-party SDK named in its providers list, then writes
 * a debug log line. Firebase and Facebook get the params as a bundle, AppsFlyer gets the raw map,
 * Amplitude gets JSON and Instabug gets only the name. Branch gets the event object itself, and
 * Dortatix gets a copy of the params with the current event time added. It also holds a session
 * id, regenerated each time a sender is constructed, and a flow id that starts empty.
 */
package com.jalmevel.android.modules.analytics.base

import android.content.Context
import com.amplitude.api.AmplitudeClient
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.library.Instabug
import com.dortatix.android.Dortatix
import com.jalmevel.android.core.toBundle
import com.jalmevel.android.core.toJson
import com.jalmevel.android.core.utils.DateTimeUtils
import com.jalmevel.android.modules.analytics.AnalyticsConstants
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsSender @Inject constructor(
    @ApplicationContext private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookAnalytics: AppEventsLogger,
    private val appsflyerAnalytics: AppsFlyerLib,
    private val amplitudeAnalytics: AmplitudeClient,
    private val branchAnalytics: BranchAnalytics
) {

    /**
     * Only writes a Timber debug line under a fixed tag; it sends nothing.
     */
    private fun eventLogger(eventName: String, params: Map<String, Any?>, providers: List<AnalyticsProvider>) {
        Timber.tag("JalmeVel analytics")
            .d("Event was sent: $eventName. Params: $params. Providers: $providers")
    }

    /**
     * The provider checks are independent ifs, so one event can reach several SDKs;
     * ANALYTICS_IN_HOUSE has no branch here.
     */
    fun sendEvent(event: AnalyticsEvent) {

        if (event.providers.contains(AnalyticsProvider.ANALYTICS_FIREBASE)) {
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }

        if (event.providers.contains(AnalyticsProvider.ANALYTICS_APPSFLYER)) {
            appsflyerAnalytics.logEvent(context, event.eventName, event.params)
        }

        if (event.providers.contains(AnalyticsProvider.ANALYTICS_FACEBOOK)) {
            facebookAnalytics.logEvent(event.eventName, event.params.toBundle())
        }

        if (event.providers.contains(AnalyticsProvider.ANALYTICS_INSTABUG)) {
            Instabug.logUserEvent(event.eventName)
        }

        if (event.providers.contains(AnalyticsProvider.ANALYTICS_AMPLITUDE)) {
            amplitudeAnalytics.logEvent(event.eventName, event.params.toJson())
        }

        if (event.providers.contains(AnalyticsProvider.ANALYTICS_BRANCH)) {
            // The cast requires the event to be a BranchAnalyticsEvent whenever ANALYTICS_BRANCH
            // is listed.
            branchAnalytics.logEvent((event as BranchAnalyticsEvent))
        }

        if (event.providers.contains(AnalyticsProvider.ANALYTICS_DORTATIX)) {
            // Copies the params into a new map so the event's own params stay unchanged; any
            // existing EVENT_TIME entry is overwritten by the current time.
            val eventParams = HashMap<String, Any?>()

            eventParams.putAll(event.params)
            eventParams[AnalyticsConstants.Events.EVENT_TIME] = DateTimeUtils.getCurrentEventTime()

            Dortatix.getInstance().reportEvent(event.eventName, eventParams)

            // Logs the params Dortatix actually received, including the added event time.
            eventLogger(eventName = event.eventName, params = eventParams, providers = event.providers)
        } else {
            eventLogger(eventName = event.eventName, params = event.params, providers = event.providers)
        }
    }

    fun setUserProperty(property: AnalyticsProperty) {
        val providers = property.providers

        if (providers.contains(AnalyticsProvider.ANALYTICS_IN_HOUSE)) {
        }

        if (providers.contains(AnalyticsProvider.ANALYTICS_FIREBASE)) {
        }

        if (providers.contains(AnalyticsProvider.ANALYTICS_APPSFLYER)) {
        }

        if (providers.contains(AnalyticsProvider.ANALYTICS_FACEBOOK)) {
        }

    }

    companion object {
        /**
         * Shared by all instances; the init block below replaces it each time a sender is built.
         */
        var sessionUuid: String = UUID.randomUUID().toString()
    }

    /**
     * Starts empty, and nothing in this class sets it.
     */
    var flowUuid: String = String()

    init {
        // Each new sender starts a fresh analytics session
        sessionUuid = UUID.randomUUID().toString()
    }

}
