/*
 * Turns a subclass's per-provider event names and payload keys into a list of analytics events for
 * one user action. Subclasses supply names and keys either by overriding the open properties or
 * through the secondary constructor. Callers then pass getEvents, for each provider, either a
 * single value, which is stored under that provider's payload key, or a whole map. getEvents first
 * logs at most one misuse warning, then calls getEvent once per provider in a fixed order and
 * keeps only the events whose name is not blank. AnalyticsSender then routes each resulting event
 * by its providers list.
 */
package com.jalmevel.android.modules.analytics.base

import android.text.TextUtils
import timber.log.Timber

/**
 * Every name and key defaults to empty, and a provider whose event name is blank gets no event at
 * all.
 */
abstract class AnalyticsConstantsBase {

    @Deprecated("In house analytics is no longer required or used by Data")
    open var EVENT_IN_HOUSE = ""
    @Deprecated("In house analytics is no longer required or used by Data")
    open var PAYLOAD_KEY_IN_HOUSE = ""
    /**
     * Each EVENT_/PAYLOAD_KEY_ pair serves one provider: the name decides whether an event is
     * built, and the key names the single entry built from a plain value.
     */
    open var EVENT_INSTABUG = ""
    open var PAYLOAD_KEY_INSTABUG = ""
    open var EVENT_APPSFLYER = ""
    open var PAYLOAD_KEY_APPSFLYER = ""
    open var EVENT_AMPLITUDE = ""
    open var PAYLOAD_KEY_AMPLITUDE = ""
    open var EVENT_DORTATIX = ""
    open var PAYLOAD_KEY_DORTATIX = ""

    /**
     * Leaves every property at its empty default, for subclasses that override the properties
     * instead.
     */
    constructor()

    /**
     * For the constants that name their events and payload keys as arguments instead of overriding
     * the properties above.
     */
    constructor(
        event_amplitude: String = "",
        payload_key_inhouse: String = "",
        payload_key_amplitude: String = "",
        event_appsflyer: String = "",
        event_dortatix: String = "",
        event_instabug: String = ""
    ) {
        // The Instabug, AppsFlyer and Dortatix payload keys and the in-house event name are not
        // parameters here, so this constructor does not set them.
        EVENT_AMPLITUDE = event_amplitude
        PAYLOAD_KEY_IN_HOUSE = payload_key_inhouse
        PAYLOAD_KEY_AMPLITUDE = payload_key_amplitude
        EVENT_APPSFLYER = event_appsflyer
        EVENT_DORTATIX = event_dortatix
        EVENT_INSTABUG = event_instabug
    }

    /**
     * Only logs through Timber and throws nothing, so getEvents still builds its events after a
     * warning.
     */
    private fun error(errorMessage: String) {
        Timber.e(errorMessage)
    }

    /**
     * Builds one provider's event, or returns null when the name is blank so that the caller skips
     * that provider.
     */
    private fun getEvent(
        eventName: String,
        payloadMapKey: String?,
        payloadValue: Any?,
        payloadCustomMapOverride: Map<String, Any?>?,
        providers: List<AnalyticsProvider>
    ): SimpleAnalyticsEvent? {

        if (eventName.isBlank()) return null

        // A non-blank key always yields a one-entry map, even with a null value: key "screen" and
        // value 5 give {screen=5}. With the same key and neither a value nor a map, the params
        // become {screen=null}; they are empty only when the key is blank too.
        val payloadMap = if (payloadMapKey.isNullOrBlank()) null else mapOf(payloadMapKey to payloadValue)

        // A custom map passed without a value is used as is. Otherwise a non-blank key wins and the
        // custom map is ignored, and the result is empty if both are missing.
        val updatedParams = (if (payloadValue == null) payloadCustomMapOverride else null)
            ?: payloadMap
            ?: payloadCustomMapOverride
            ?: emptyMap()

        return SimpleAnalyticsEvent(
            eventName = eventName,
            eventParams = updatedParams,
            providers = providers
        )
    }

    /**
     * Every argument defaults to null, so a call with no arguments still yields one event for each
     * provider whose event name is not blank.
     */
    fun getEvents(
        payloadInHouseValue: Any? = null,
        payloadInHouseMap: Map<String, Any?>? = null,
        payloadInstabugValue: Any? = null,
        payloadInstabugMap: Map<String, Any?>? = null,
        payloadAppsflyerValue: Any? = null,
        payloadAppsflyerMap: Map<String, Any?>? = null,
        payloadAmplitudeValue: Any? = null,
        payloadAmplitudeMap: Map<String, Any?>? = null,
        payloadDortatixValue: Any? = null,
        payloadDortatixMap: Map<String, Any?>? = null
    ): List<AnalyticsEvent> {

        val eventsList = mutableListOf<AnalyticsEvent>()

        // The checks form one else-if chain, so only the first problem found is logged, and no
        // argument is dropped. When both a value and a map are given, the value's one-entry map
        // wins if the key is set, and the map is used if the key is empty.
        if (payloadInHouseValue != null && payloadInHouseMap != null) {
            error("Error: Both payloadInHouseValue & payloadInHouseMap provided - should only pass one of them")
        } else if (payloadInHouseValue != null && TextUtils.isEmpty(PAYLOAD_KEY_IN_HOUSE)) {
            error("Error: PAYLOAD_KEY_IN_HOUSE is empty but payloadInHouseValue provided. Maybe you meant to use payloadInHouseMap instead?")
        } else if (payloadInstabugValue != null && payloadInstabugMap != null) {
            error("Error: Both payloadInstabugValue & payloadInstabugMap provided - should only pass one of them")
        } else if (payloadInstabugValue != null && TextUtils.isEmpty(PAYLOAD_KEY_INSTABUG)) {
            error("Error: PAYLOAD_KEY_INSTABUG is empty but payloadInstabugValue provided. Maybe you meant to use payloadInstabugMap instead?")
        } else if (payloadAppsflyerValue != null && payloadAppsflyerMap != null) {
            error("Error: Both payloadAppsflyerValue & payloadAppsflyerMap provided - should only pass one of them")
        } else if (payloadAppsflyerValue != null && TextUtils.isEmpty(PAYLOAD_KEY_APPSFLYER)) {
            error("Error: PAYLOAD_KEY_APPSFLYER is empty but payloadAppsflyerValue provided. Maybe you meant to use payloadAppsflyerMap instead?")
        } else if (payloadAmplitudeValue != null && payloadAmplitudeMap != null) {
            error("Error: Both payloadAmplitudeValue & payloadAmplitudeMap provided - should only pass one of them")
        } else if (payloadAmplitudeValue != null && TextUtils.isEmpty(PAYLOAD_KEY_AMPLITUDE)) {
            error("Error: PAYLOAD_KEY_AMPLITUDE is empty but payloadAmplitudeValue provided. Maybe you meant to use payloadAmplitudeMap instead?")
        } else if (payloadDortatixValue != null && payloadDortatixMap != null) {
            error("Error: Both payloadDortatixValue & payloadDortatixMap provided - should only pass one of them")
        } else if (payloadDortatixValue != null && TextUtils.isEmpty(PAYLOAD_KEY_DORTATIX)) {
            error("Error: PAYLOAD_KEY_DORTATIX is empty but payloadDortatixValue provided. Maybe you meant to use payloadDortatixMap instead?")
        }

        // Events are added in a fixed order: in-house, Instabug, AppsFlyer, Amplitude, Dortatix.
        // The in-house event also goes to Firebase.
        getEvent(
            eventName = EVENT_IN_HOUSE,
            payloadMapKey = PAYLOAD_KEY_IN_HOUSE,
            payloadValue = payloadInHouseValue,
            payloadCustomMapOverride = payloadInHouseMap,
            providers = listOf(
                AnalyticsProvider.ANALYTICS_IN_HOUSE,
                AnalyticsProvider.ANALYTICS_FIREBASE
            )
        )?.let {
            // Added only when EVENT_IN_HOUSE is not blank, so the deprecated in-house name still
            // decides whether the Firebase event is sent.
            eventsList.add(it)
        }

        getEvent(
            eventName = EVENT_INSTABUG,
            payloadMapKey = PAYLOAD_KEY_INSTABUG,
            payloadValue = payloadInstabugValue,
            payloadCustomMapOverride = payloadInstabugMap,
            providers = listOf(AnalyticsProvider.ANALYTICS_INSTABUG)
        )?.let {
            eventsList.add(it)
        }

        getEvent(
            eventName = EVENT_APPSFLYER,
            payloadMapKey = PAYLOAD_KEY_APPSFLYER,
            payloadValue = payloadAppsflyerValue,
            payloadCustomMapOverride = payloadAppsflyerMap,
            providers = listOf(AnalyticsProvider.ANALYTICS_APPSFLYER)
        )?.let {
            eventsList.add(it)
        }

        getEvent(
            eventName = EVENT_AMPLITUDE,
            payloadMapKey = PAYLOAD_KEY_AMPLITUDE,
            payloadValue = payloadAmplitudeValue,
            payloadCustomMapOverride = payloadAmplitudeMap,
            providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE)
        )?.let {
            eventsList.add(it)
        }

        getEvent(
            eventName = EVENT_DORTATIX,
            payloadMapKey = PAYLOAD_KEY_DORTATIX,
            payloadValue = payloadDortatixValue,
            payloadCustomMapOverride = payloadDortatixMap,
            providers = listOf(AnalyticsProvider.ANALYTICS_DORTATIX)
        )?.let {
            eventsList.add(it)
        }

        // Returns a read-only copy, which is empty when every event name is blank.
        return eventsList.toList()
    }
}
