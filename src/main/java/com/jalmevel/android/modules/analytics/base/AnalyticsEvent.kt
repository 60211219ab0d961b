/*
 * Base for an event: its name, its parameters, and its target providers, which default to in-house
 * plus Firebase.
 */
package com.jalmevel.android.modules.analytics.base

abstract class AnalyticsEvent(
    val eventName: String,
    val params: Map<String, Any?> = mapOf(),
    val providers: List<AnalyticsProvider> = listOf(
        AnalyticsProvider.ANALYTICS_IN_HOUSE,
        AnalyticsProvider.ANALYTICS_FIREBASE
    )
)
