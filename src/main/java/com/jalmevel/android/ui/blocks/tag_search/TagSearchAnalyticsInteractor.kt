/*
 * Turns tag search UI events into analytics events and sends them through the base class's
 * sendEvents. Each method builds the event list from one AnalyticsConstants.Events.TagSearch
 * entry.
 */
package com.jalmevel.android.ui.blocks.tag_search

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class TagSearchAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    /**
     * Cancel and field taps carry no payload.
     */
    fun searchCancelTapped() {
        sendEvents(AnalyticsConstants.Events.TagSearch.SearchCancelTapped.getEvents())
    }

    fun searchFieldTapped() {
        sendEvents(AnalyticsConstants.Events.TagSearch.SearchFieldTapped.getEvents())
    }

    /**
     * The term is passed as both the first and the seventh argument, with the five arguments
     * between them null.
     */
    fun searchTermSubmitted(searchTerm: String) {
        sendEvents(
            AnalyticsConstants.Events.TagSearch.SearchTermSubmitted.getEvents(
                searchTerm, null, null, null, null, null, searchTerm
            )
        )
    }

    /**
     * Same argument pattern as searchTermSubmitted, using the tapped suggestion text.
     */
    fun searchTermTapped(suggestedTag: String) {
        sendEvents(
            AnalyticsConstants.Events.TagSearch.SearchTermTapped.getEvents(
                suggestedTag, null, null, null, null, null, suggestedTag
            )
        )
    }

    /**
     * Same argument pattern, sending the partial text typed so far.
     */
    fun searchTypedInProgress(typedText: String) {
        sendEvents(
            AnalyticsConstants.Events.TagSearch.SearchTypedInProgress.getEvents(
                typedText, null, null, null, null, null, typedText
            )
        )
    }
}
