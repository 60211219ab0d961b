/*
 * Sends the events for viewing the user settings screen through the inherited sendEvents, using
 * the AnalyticsSender injected through the constructor.
 */
package com.jalmevel.android.ui.account

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class UserSettingsAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) : AnalyticsInteractor(analyticsSender) {
    fun settingsViewed() {
        sendEvents(AnalyticsConstants.Events.SettingsScreen.UserSettingsViewed.getEvents())
    }
}
