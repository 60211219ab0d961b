/*
 * Sends the member tab's analytics through the inherited sendEvents: one call for the screen view,
 * tagged with where the tab was opened from, and one for the manage-membership tap.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class MemberTabAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) :
    AnalyticsInteractor(analyticsSender) {
    fun memberTabViewed(invokeSource: MemberTabInvokeSource?) {
        // The source's name fills the first and last arguments: a null source passes null to both,
        // and TabBar passes "tabBar" to both.
        val events = AnalyticsConstants.Events.MemberTab.ScreenViewed.getEvents(
            invokeSource?.name,
            null, null, null, null, null,
            invokeSource?.name
        )
        sendEvents(events)
    }

    fun manageMembershipTapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipTapped.getEvents())
    }
}
