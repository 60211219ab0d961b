/*
 * Turns events calendar interactions into analytics events. Every method takes an event list from
 * AnalyticsConstants, sometimes with payload values, and passes it to the inherited sendEvents.
 * None of them return anything.
 */
package com.jalmevel.android.ui.address_book.events_calendar

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class EventsCalendarAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    /**
     * An empty origin sends the event with no payload. Any other string is attached as the
     * Amplitude payload only, with no in-house payload.
     */
    fun remindersCalendarViewed(origin: String) {
        if (origin.isEmpty()) {
            sendEvents(AnalyticsConstants.Events.EventsCalendar.RemindersCalendarViewed.getEvents())
        } else {
            sendEvents(
                AnalyticsConstants.Events.EventsCalendar.RemindersCalendarViewed.getEvents(
                    payloadAmplitudeValue = origin
                )
            )
        }
    }

    fun remindersCalendarMonthViewed() {
        sendEvents(AnalyticsConstants.Events.EventsCalendar.RemindersCalendarMonthViewed.getEvents())
    }

    /**
     * Unlike the other methods, this one needs caller data, so an empty panelText is still sent as
     * a payload.
     */
    fun remindersCalendarPanelTapped(panelText: String) {
        // The tapped panel's text is reported twice, to the in-house and the Amplitude event.
        sendEvents(
            AnalyticsConstants.Events.EventsCalendar.RemindersCalendarPanelTapped.getEvents(
                payloadInHouseValue = panelText,
                payloadAmplitudeValue = panelText
            )
        )
    }

    fun remindersCalendarSendCardTapped() {
        sendEvents(AnalyticsConstants.Events.EventsCalendar.RemindersCalendarSendCardTapped.getEvents())
    }

    fun remindersCalendarAddReminderTapped() {
        sendEvents(AnalyticsConstants.Events.EventsCalendar.RemindersCalendarAddReminderTapped.getEvents())
    }

    /**
     * No reminder or contact detail goes with the event, so only the action itself is recorded.
     */
    fun remindersCalendarMarkAsSent() {
        sendEvents(AnalyticsConstants.Events.EventsCalendar.RemindersCalendarMarkAsSent.getEvents())
    }
}
