package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

/**
 * The strings below are the names and keys Amplitude records, so changing one starts a separate
 * event or property rather than renaming the existing one.
 */
object AnalyticsConstants {

    object Events {

        /**
         * Amplitude event names and payload keys used when event reminders are
         * added, edited, selected or viewed.
         */
        object EventReminders {

            object EmptyAddReminderEventTappedInAddressBook :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "emptyAddReminderEventTappedInAddressBook"
            }

            object SelectionScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "eventReminderSelectionScreenViewed"
            }

            object BirthdayPromptViewed :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "birthdayPromptViewed"
            }

            object BirthdayPromptReminderAdded :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "birthdayPromptReminderAdded"
            }

            object BirthdayPromptDateChanged :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "birthdayPromptDateChanged"
            }

            object AnniversaryPromptViewed :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "anniversaryPromptViewed"
            }

            object AnniversaryPromptReminderAdded :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "anniversaryPromptReminderAdded"
            }

            object AnniversaryPromptDateChanged :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "anniversaryPromptDateChanged"
            }

            object EventsFoundScreenViewed :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "eventsFoundScreenViewed"
                /**
                 * Every object here that overrides PAYLOAD_KEY_AMPLITUDE uses "origin", so these
                 * events can all be split by one shared property.
                 */
                override var PAYLOAD_KEY_AMPLITUDE: String =
                    "origin"
            }


            object CalendarImportTapped :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "calendarImportTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String =
                    "origin"
            }

            object CreateCustomEventReminderTapped :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "createCustomEventReminderTapped"
            }

            object EventsFoundAddTapped : AnalyticsConstantsBase() {
                /**
                 * This is sent as plain "AddTapped", without the prefix the object name suggests,
                 * so queries must match this exact string.
                 */
                override var EVENT_AMPLITUDE: String = "AddTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object AddReminderDrawerViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "addReminderDrawerViewed"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object AddAnotherReminderTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "addAnotherReminderTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object EventReminderAdded : AnalyticsConstantsBase() {
                /**
                 * This shares its event name with ReminderAdded.EVENT_AMPLITUDE, so both arrive as
                 * one Amplitude event. This one is told apart by its "origin" key, the other by
                 * eventType and eventName.
                 */
                override var EVENT_AMPLITUDE: String = "eventReminderAdded"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object SelectionScreenDismissedNoEventsAdded :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "eventReminderSelectionScreenDismissedNoEventsAdded"
            }

            object ReminderPromptViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "reminderPromptViewed"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object ManualReminderTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "manualReminderTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object SaveReminderTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "saveReminderTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object ReminderAdded : AnalyticsConstantsBase() {
                /**
                 * This shares "eventReminderAdded" with EventReminderAdded; see there.
                 */
                override var EVENT_AMPLITUDE: String = "eventReminderAdded"

                /**
                 * These keys sit beside the event name rather than in PAYLOAD_KEY_AMPLITUDE
                 * because this event carries two values, not one.
                 */
                object Params {
                    var PAYLOAD_KEY_EVENT_TYPE: String = "eventType"
                    var PAYLOAD_KEY_EVENT_NAME: String = "eventName"
                }
            }

            object ReminderEdited : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "eventReminderEdited"

                /**
                 * These are the same key strings as ReminderAdded.Params, so added and edited
                 * reminders can be compared on eventType and eventName.
                 */
                object Params {
                    var PAYLOAD_KEY_EVENT_TYPE: String = "eventType"
                    var PAYLOAD_KEY_EVENT_NAME: String = "eventName"
                }
            }
        }
    }

}
