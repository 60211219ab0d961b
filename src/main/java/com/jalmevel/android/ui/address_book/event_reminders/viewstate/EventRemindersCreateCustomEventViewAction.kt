/*
 * Lists, as a sealed hierarchy, every user action the custom-event creation screen can raise, so a
 * `when` over them can be exhaustive. Payloads carry the current event text, the chosen date or
 * the recurrence.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.address_book.event_reminders.Events

sealed class EventRemindersCreateCustomEventViewAction: ViewAction {

    /**
     * Carries the event text as it stands when leaving the screen.
     */
    data class BackSelected(val eventText: String): EventRemindersCreateCustomEventViewAction()

    object AddEventSelected: EventRemindersCreateCustomEventViewAction()

    data class EventNameChanged(val text: String?): EventRemindersCreateCustomEventViewAction()

    /**
     * Day and month are required, but the year may be null.
     */
    data class DateSelected(val date: Int, val month: Int, val year: Int?): EventRemindersCreateCustomEventViewAction()

    data class SaveSelected(val eventText: String): EventRemindersCreateCustomEventViewAction()

    object DeleteSelected: EventRemindersCreateCustomEventViewAction()

    object EventDeleted: EventRemindersCreateCustomEventViewAction()

    data class RecurrenceSelected(val recurrence: Events.EventRecurrence): EventRemindersCreateCustomEventViewAction()

}
