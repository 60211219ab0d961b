/*
 * Turns user actions in the event reminder screens into analytics events. Each public method picks
 * one event definition from AnalyticsConstants.Events.EventReminders and builds its event list
 * with getEvents. It then passes that list to sendEvents, which comes from AnalyticsInteractor and
 * is built on the injected AnalyticsSender. Some methods send no payload, some forward an origin
 * string as payloadAmplitudeValue, and the two reminder save methods build a map of event name and
 * type. No method writes to a field, so calls can come in any order and as often as the screens
 * need.
 */
package com.jalmevel.android.ui.address_book.event_reminders

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository

import javax.inject.Inject

/**
 * The repositories are exposed as public properties, and the analytics sender is handed straight
 * to the base class, which does the sending.
 */
class EventRemindersAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender,
    val accountRepository: AccountRepository,
    val subscriptionRepository: SubscriptionRepository
) :
    AnalyticsInteractor(analyticsSender) {

    /**
     * The origin string goes through unchanged as payloadAmplitudeValue, so one event name covers
     * every entry point and only that value tells them apart.
     */
    fun addReminderDrawerViewed(origin: String) {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.AddReminderDrawerViewed.getEvents(
                payloadAmplitudeValue = origin
            )
        )
    }

    /**
     * Uses the same origin pattern as the drawer event: the caller's string becomes the single
     * payload value.
     */
    fun saveReminderTapped(origin: String) {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.SaveReminderTapped.getEvents(
                payloadAmplitudeValue = origin
            )
        )
    }

    /**
     * Has no origin, so getEvents runs with its default arguments; the other prompt methods below
     * follow the same payload-free pattern.
     */
    fun anniversaryPromptViewed() {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.AnniversaryPromptViewed.getEvents()
        )
    }

    fun anniversaryPromptDateChanged() {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.AnniversaryPromptDateChanged.getEvents()
        )
    }

    fun anniversaryPromptReminderAdded() {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.AnniversaryPromptReminderAdded.getEvents()
        )
    }

    fun birthdayPromptViewed() {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.BirthdayPromptViewed.getEvents()
        )
    }

    fun birthdayPromptDateChanged() {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.BirthdayPromptDateChanged.getEvents()
        )
    }

    fun birthdayPromptReminderAdded() {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.BirthdayPromptReminderAdded.getEvents()
        )
    }

    /**
     * The origin is passed as the payload here as well, so the import, found-screen and add events
     * can be compared per entry point.
     */
    fun calendarImportTapped(origin: String) {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.CalendarImportTapped.getEvents(
                payloadAmplitudeValue = origin
            )
        )
    }

    fun eventsFoundScreenViewed(origin: String) {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.EventsFoundScreenViewed.getEvents(
                payloadAmplitudeValue = origin
            )
        )
    }

    fun eventsFoundAddTapped(origin: String) {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.EventsFoundAddTapped.getEvents(
                payloadAmplitudeValue = origin
            )
        )
    }

    /**
     * Has no origin parameter, so this event does not record which screen led to the selection
     * screen.
     */
    fun selectionScreenViewed() {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.SelectionScreenViewed.getEvents()
        )
    }

    fun addAnotherReminderTapped(origin: String) {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.AddAnotherReminderTapped.getEvents(
                payloadAmplitudeValue = origin
            )
        )
    }

    fun manualReminderTapped(origin: String) {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.ManualReminderTapped.getEvents(
                payloadAmplitudeValue = origin
            )
        )
    }

    fun createCustomEventReminderTapped() {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.CreateCustomEventReminderTapped.getEvents()
        )
    }

    /**
     * Records a dismissal only; no count or origin is sent with it.
     */
    fun selectionScreenDismissedNoEventsAdded() {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.SelectionScreenDismissedNoEventsAdded.getEvents()
        )
    }

    fun reminderPromptViewed(origin: String) {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.ReminderPromptViewed.getEvents(
                payloadAmplitudeValue = origin
            )
        )
    }

    /**
     * Takes an origin and sends it like the other origin-based events; it is separate from
     * reminderAdded, which sends name and type.
     */
    fun eventReminderAdded(origin: String) {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.EventReminderAdded.getEvents(
                payloadAmplitudeValue = origin
            )
        )
    }

    /**
     * Sends no payload; the address book context is carried by the event definition itself.
     */
    fun emptyAddReminderEventTappedInAddressBook() {
        sendEvents(
            AnalyticsConstants.Events.EventReminders.EmptyAddReminderEventTappedInAddressBook.getEvents()
        )
    }

    /**
     * The map is keyed by ReminderAdded's own Params constants; eventType goes in as the
     * Events.EventType value, not as a string.
     */
    fun reminderAdded(eventName: String, eventType: Events.EventType) {
        val eventProperties = mapOf(
            AnalyticsConstants.Events.EventReminders.ReminderAdded.Params.PAYLOAD_KEY_EVENT_NAME to eventName,
            AnalyticsConstants.Events.EventReminders.ReminderAdded.Params.PAYLOAD_KEY_EVENT_TYPE to eventType,
        )
        // The same map is sent both as event properties and as payload
        sendEvents(
            AnalyticsConstants.Events.EventReminders.ReminderAdded.getEvents(
                payloadAmplitudeMap = eventProperties,
                payloadDortatixMap = eventProperties
            )
        )
    }

    /**
     * Builds the same shape as reminderAdded but from ReminderEdited's keys and event, so the two
     * events are keyed by their own Params constants.
     */
    fun reminderEdited(eventName: String, eventType: Events.EventType) {
        val eventProperties = mapOf(
            AnalyticsConstants.Events.EventReminders.ReminderEdited.Params.PAYLOAD_KEY_EVENT_NAME to eventName,
            AnalyticsConstants.Events.EventReminders.ReminderEdited.Params.PAYLOAD_KEY_EVENT_TYPE to eventType,
        )
        sendEvents(
            AnalyticsConstants.Events.EventReminders.ReminderEdited.getEvents(
                payloadAmplitudeMap = eventProperties,
                payloadDortatixMap = eventProperties
            )
        )
    }
}
