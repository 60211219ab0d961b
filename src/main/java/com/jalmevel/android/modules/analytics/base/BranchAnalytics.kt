/*
 * Turns a BranchAnalyticsEvent into a Branch SDK event and logs it with the application context
 * held by this singleton, copying only the optional fields that are set.
 */
package com.jalmevel.android.modules.analytics.base

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.branch.referral.util.BranchEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BranchAnalytics @Inject constructor(@ApplicationContext private val context: Context) {

    fun logEvent(event: BranchAnalyticsEvent) {
        val branchEvent = BranchEvent(event.standardEvent)
        // A null description, revenue or tax is skipped, so those stay unset on the Branch event.
        event.eventDescription?.let { branchEvent.setDescription(it) }
        event.revenue?.let { branchEvent.setRevenue(it) }
        event.tax?.let { branchEvent.setTax(it) }
        for (customData in event.customData) {
            branchEvent.addCustomDataProperty(customData.key, customData.value)
        }
        branchEvent.logEvent(context)
    }

}
