/*
 * A generic event that passes its name, params and providers unchanged to the base; params and
 * providers default to empty.
 */
package com.jalmevel.android.modules.analytics.base

class SimpleAnalyticsEvent(eventName: String, eventParams: Map<String, Any?> = mapOf(), providers: List<AnalyticsProvider> = listOf())
    : AnalyticsEvent(eventName, eventParams, providers)
