/*
 * Turns text generator actions in the product flow into analytics events. Each method builds
 * events from the matching AnalyticsConstants entry and passes them to the inherited sendEvents,
 * which uses the injected AnalyticsSender.
 */
package com.jalmevel.android.ui.productflow.picker

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class TextGeneratorAnalyticsInteractor @Inject constructor(
        analyticsSender: AnalyticsSender) : AnalyticsInteractor(analyticsSender) {

    fun textGeneratorTap() = sendEvents(AnalyticsConstants.Events.ProductFlow.TextGeneratorTap.getEvents())

    /**
     * The message id is passed both as the event argument and as the Amplitude payload value.
     * tagTapped does the same with the tag name.
     */
    fun textGeneratorMessageApplied(messageId: String)
            = sendEvents(AnalyticsConstants.Events.ProductFlow.TextGeneratorMessageApplied.getEvents(
            messageId, payloadAmplitudeValue = messageId))

    fun tagTapped(name: String) = sendEvents(
            AnalyticsConstants.Events.ProductFlow.TextGeneratorTagTap.getEvents(
            name, payloadAmplitudeValue = name))

    fun textGeneratorMessagePreviewed()
            = sendEvents(AnalyticsConstants.Events.ProductFlow.TextGeneratorMessagePreviewed.getEvents())
}
