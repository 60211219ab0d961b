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
     * The raw query fills both invokeMethod and screenSource.
     */
    fun helpCentreSearchSubmitted(query: String) =
        sendEvents(
            AnalyticsConstants.Events.HelpCentre.HelpCentreSearchSubmitted.getEvents(
                invokeMethod = query,
                screenSource = query
            )
        )

    fun sendSupportTicketTapped() =
        sendEvents(AnalyticsConstants.Events.HelpCentre.SendSupportTicketTapped.getEvents())

    /**
     * A null source sends null for both fields rather than skipping the event.
     */
    fun helpPageViewed(invokeSource: HelpCentreInvokeSource?) = sendEvents(
        AnalyticsConstants.Events.HelpCentre.HelpPageViewed.getEvents(
            invokeMethod = invokeSource?.name,
            screenSource = invokeSource?.name
        )
    )


    /**
     * The reason text fills both invokeMethod and screenSource.
     */
    fun supportTicketSent(supportTicketReason: String) =
        sendEvents(
            AnalyticsConstants.Events.HelpCentre.SupportTicketSent.getEvents(
                invokeMethod = supportTicketReason,
                screenSource = supportTicketReason
            )
        )

    fun articleTapped(articleId: String, articleSubject: String) {
        // The same map is passed as both info and custom params, so the keys appear in both.
        val params = mapOf(
            "supportArticleId" to articleId,
            "supportArticleSubject" to articleSubject,
        )

        sendEvents(
            AnalyticsConstants.Events.HelpCentre.SkipButtonTapped.getEvents(
                infoParams = params,
                customParams = params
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
                infoParams = params,
                customParams = params
            )
        )
    }
}
