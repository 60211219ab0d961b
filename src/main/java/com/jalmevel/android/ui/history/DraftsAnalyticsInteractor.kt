package com.jalmevel.android.ui.history

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

/**
 * Sends the drafts screen analytics events. Each method sends one fixed event with no order id or
 * extra data.
 */
class DraftsAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) : AnalyticsInteractor(analyticsSender) {
    fun draftsSeeAllTapped() {
        // Sent when the user taps "see all" on the drafts list.
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.Drafts.DraftsSeeAllTapped))
    }

    fun draftTapped() {
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.Drafts.DraftTapped))
    }

    fun productSavedAsDraft() {
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.Drafts.ProductSavedAsDraft))
    }

    fun productDraftDiscarded() {
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.Drafts.ProductDraftDiscarded))
    }
}
