/*
 * Sends the theme picker screen's analytics events. Each public method passes a fixed event
 * definition's getEvents() result to the inherited sendEvents; the injected AnalyticsSender is
 * handed straight to the base class. The class holds no state of its own, so calls can come in any
 * order.
 */
package com.jalmevel.android.ui.themes.card_type_selector.analytics

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.ui.themes.ThemesScreenInvokeSource

import javax.inject.Inject

class CardSelectorAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    fun themePickerViewed() {
        sendEvents(AnalyticsConstants.Events.CarTypeSelector.ThemePickerViewed.getEvents())
    }

    fun themePickerOccasionTapped() {
        sendEvents(AnalyticsConstants.Events.CarTypeSelector.ThemePickerOccasionTapped.getEvents())
    }

    fun themePickerThemeTapped() {
        sendEvents(AnalyticsConstants.Events.CarTypeSelector.ThemePickerThemeTapped.getEvents())
    }

    fun themePickerOccasionThemeTapped() {
        // Only this event carries data: the GiftFirstFlowOccasionPicker source name goes in both
        // as the positional argument and as the Amplitude payload value.
        sendEvents(
            AnalyticsConstants.Events.CarTypeSelector.ThemePickerOccasionThemeTapped.getEvents(
                ThemesScreenInvokeSource.GiftFirstFlowOccasionPicker.name,
                payloadAmplitudeValue = ThemesScreenInvokeSource.GiftFirstFlowOccasionPicker.name
            )
        )
    }
}
