/*
 * Turns user-profile interactions into analytics events. Each method fetches the event list for
 * one constant in the user-profile analytics group and passes it to the inherited sendEvents.
 * Callers only need to invoke the matching method when the interaction happens; nothing is stored
 * between calls. Most methods send no payload. Two carry data: the reminder id for a card sent
 * from a reminder, and the name and type of a deleted reminder.
 */
package com.jalmevel.android.ui.address_book.user_profiles

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class UserProfileAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    fun cardSentByTappingSendCardButtonFromUserProfile() {
        sendEvents(AnalyticsConstants.Events.UserProfiles.CardSentByTappingSendCardButtonFromUserProfile.getEvents())
    }

    /**
     * The same id string fills both the in-house and the Amplitude payload value.
     */
    fun cardSentFromEventReminder(eventId: String) {
        sendEvents(AnalyticsConstants.Events.UserProfiles.CardSentFromEventReminder.getEvents(
            payloadInHouseValue = eventId,
            payloadAmplitudeValue = eventId
        ))
    }

    fun changeProfilePhotoTapped() {
        sendEvents(AnalyticsConstants.Events.UserProfiles.ChangeProfilePhotoTapped.getEvents())
    }

    /**
     * The same name and type payload is sent as both the in-house and the Amplitude payload.
     */
    fun eventReminderDeleted(eventType: String, eventName: String) {
        // Both maps are built from the same two key constants, so renaming a key changes both
        // payloads together.
        sendEvents(AnalyticsConstants.Events.UserProfiles.EventReminderDeleted.getEvents(
            payloadInHouseMap = mapOf(
                AnalyticsConstants.Events.UserProfiles.EventReminderDeleted.PAYLOAD_KEY_EVENT_NAME to eventName,
                AnalyticsConstants.Events.UserProfiles.EventReminderDeleted.PAYLOAD_KEY_EVENT_TYPE to eventType
            ),
            payloadAmplitudeMap = mapOf(
                AnalyticsConstants.Events.UserProfiles.EventReminderDeleted.PAYLOAD_KEY_EVENT_NAME to eventName,
                AnalyticsConstants.Events.UserProfiles.EventReminderDeleted.PAYLOAD_KEY_EVENT_TYPE to eventType
            )
        ))
    }

    fun profilePhotoAdded() {
        sendEvents(AnalyticsConstants.Events.UserProfiles.ProfilePhotoAdded.getEvents())
    }

    fun profilePhotoResetted() {
        sendEvents(AnalyticsConstants.Events.UserProfiles.ProfilePhotoResetted.getEvents())
    }

    fun userProfileViewed() {
        sendEvents(AnalyticsConstants.Events.UserProfiles.UserProfileViewed.getEvents())
    }

}
