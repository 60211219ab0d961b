/*
 * Reports paywall analytics by passing event lists from AnalyticsConstants to sendEvents, which it
 * inherits from AnalyticsInteractor along with the injected AnalyticsSender.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import javax.inject.Inject

class FreeTrialPayWallV2AnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender,
    val accountRepository: AccountRepository,
    val subscriptionRepository: SubscriptionRepository
) : AnalyticsInteractor(analyticsSender) {

    /**
     * Called when the user taps skip: getEvents builds the events for that tap and sendEvents
     * dispatches them.
     */
    fun skipTapped() {
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV2.SkipButtonTapped.getEvents()
        )
    }

}
