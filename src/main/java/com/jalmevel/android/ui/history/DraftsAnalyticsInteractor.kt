/*
 * Turns each drafts-related user action into an analytics call. Every method fetches a fixed event
 * list from the Drafts constants and passes it to the inherited sendEvents with no payload. The
 * class keeps no state, so its methods can be called in any order.
 */
package com.jalmevel.android.ui.history

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class DraftsAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) : AnalyticsInteractor(analyticsSender) {
    fun draftsSeeAllTapped() {
        sendEvents(AnalyticsConstants.Events.Drafts.DraftsSeeAllTapped.getEvents())
    }

    fun draftTapped() {
        sendEvents(AnalyticsConstants.Events.Drafts.DraftTapped.getEvents())
    }

    fun productSavedAsDraft() {
        sendEvents(AnalyticsConstants.Events.Drafts.ProductSavedAsDraft.getEvents())
    }

    fun productDraftDiscarded() {
        sendEvents(AnalyticsConstants.Events.Drafts.ProductDraftDiscarded.getEvents())
    }
}
