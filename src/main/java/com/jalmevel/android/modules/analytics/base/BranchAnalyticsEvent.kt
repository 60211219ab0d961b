/*
 * Holds the data for a Branch standard event. Its base event gets the standard event's name, the
 * custom data, and a provider list holding only Branch.
 */
package com.jalmevel.android.modules.analytics.base

import io.branch.referral.util.BRANCH_STANDARD_EVENT

class BranchAnalyticsEvent(
        val standardEvent: BRANCH_STANDARD_EVENT,
        val eventDescription: String? = null,
        val customData: Map<String, String> = mapOf(),
        val revenue: Double? = null,
        val tax: Double? = null
) : AnalyticsEvent(standardEvent.name, customData, listOf(AnalyticsProvider.ANALYTICS_BRANCH))
