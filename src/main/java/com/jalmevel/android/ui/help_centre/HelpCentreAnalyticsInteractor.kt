/*
 * Turns help centre user events into analytics events and hands them to the inherited sendEvents
 * of AnalyticsInteractor, which uses the injected AnalyticsSender. Each method picks one event
 * definition from AnalyticsConstants.Events.HelpCentre and builds it with getEvents. The payload
 * is either nothing, one value (a query, source name or reason), or a map holding an article's id
 * and subject.
 */
package com.jalmevel.android.ui.help_centre

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class HelpCentreAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    fun helpCentreFloatingCtaTapped() =
        sendEvents(AnalyticsConstants.Events.HelpCentre.HelpCentreFloatingCtaTapped.getEvents())

    fun helpCentreSearchTapped() =
        sendEvents(AnalyticsConstants.Events.HelpCentre.HelpCentreSearchTapped.getEvents())

    /**
     * The raw query is sent as the query.
     */
    fun helpCentreSearchSubmitted(query: String) =
        sendEvents(
            AnalyticsConstants.Events.HelpCentre.HelpCentreSearchSubmitted.getEvents(
                payloadAmplitudeValue = query
            )
        )

    fun sendSupportTicketTapped() =
        sendEvents(AnalyticsConstants.Events.HelpCentre.SendSupportTicketTapped.getEvents())

    /**
     * A null source sends null rather than skipping the event.
     */
    fun helpPageViewed(invokeSource: HelpCentreInvokeSource?) = sendEvents(
        AnalyticsConstants.Events.HelpCentre.HelpPageViewed.getEvents(
            payloadAmplitudeValue = invokeSource?.name
        )
    )


    /**
     * The reason text is sent as the ticket reason.
     */
    fun supportTicketSent(supportTicketReason: String) =
        sendEvents(
            AnalyticsConstants.Events.HelpCentre.SupportTicketSent.getEvents(
                payloadAmplitudeValue = supportTicketReason
            )
        )

    fun articleTapped(articleId: String, articleSubject: String) {
        // The same two keys, supportArticleId and supportArticleSubject, are used by
        // articleSubmitCtaTapped. For example, id "42" with subject "Refunds" becomes a two-entry
        // map.
        val params = mapOf(
            "supportArticleId" to articleId,
            "supportArticleSubject" to articleSubject,
        )

        sendEvents(
            AnalyticsConstants.Events.HelpCentre.SkipButtonTapped.getEvents(
                payloadAmplitudeMap = params
            )
        )
    }

    fun articleSubmitCtaTapped(articleId: String, articleSubject: String) {
        val params = mapOf(
            "supportArticleId" to articleId,
            "supportArticleSubject" to articleSubject,
        )
        sendEvents(
            AnalyticsConstants.Events.HelpCentre.ArticleSubmitCtaTapped.getEvents(
                payloadAmplitudeMap = params
            )
        )
    }
}
