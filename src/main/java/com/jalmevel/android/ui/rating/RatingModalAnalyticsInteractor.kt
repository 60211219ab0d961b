/*
 * Reports rating-modal interactions to analytics: each method takes one event from
 * Events.RatingModal, builds its events with getEvents, and passes them to sendEvents, inherited
 * from AnalyticsInteractor, which is built on the injected AnalyticsSender.
 */
package com.jalmevel.android.ui.rating

import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class RatingModalAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) :
    AnalyticsInteractor(analyticsSender) {

    fun ratingModalViewed() {
        sendEvents(Events.RatingModal.RatingModalViewed.getEvents())
    }

    fun ratingsModalNegativeTapped() {
        sendEvents(Events.RatingModal.RatingsModalNegativeTapped.getEvents())
    }

    fun ratingsModalPositiveTapped() {
        sendEvents(Events.RatingModal.RatingsModalPositiveTapped.getEvents())
    }

    /**
     * The feedback text is sent as the feedback.
     */
    fun ratingsModalFeedbackSent(feedback: String) {
        // Unlike the other three events, this one carries a value: the raw feedback text, passed
        // as payloadAmplitudeValue.
        sendEvents(
            Events.RatingModal.RatingsModalFeedbackSent.getEvents(
                payloadAmplitudeValue = feedback
            )
        )
    }

}
