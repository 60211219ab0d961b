/*
 * Sealed view states for creating a custom event: one full initial snapshot, plus narrower states
 * that each carry a single field to update, namely the date text, the recurrence label, or whether
 * saving is enabled.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.address_book.event_reminders.Events

sealed class EventRemindersCreateCustomEventViewState : ViewState {

        /**
         * Only recurrence and its label must be given; the four text fields default to null.
         */
        data class InitialState(
            val titleText: String? = null,
            val dateText: String? = null,
            val eventText: String? = null,
            val nextEventText: String? = null,
            val recurrence: Events.EventRecurrence,
            val recurrenceText: String
        ) : EventRemindersCreateCustomEventViewState()

        data class DateText(
            val dateText: String? = null
        ) : EventRemindersCreateCustomEventViewState()

        data class Recurrence(
            val recurrenceText: String
        ) : EventRemindersCreateCustomEventViewState()

        data class SaveButton(
            val shouldEnable: Boolean
        ) : EventRemindersCreateCustomEventViewState()
    }
