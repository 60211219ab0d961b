/*
 * Single action reporting a saved result, which carries an event, a mutable event list and an
 * address UUID, each of which may be null.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.address_book.event_reminders.Events

sealed class EventRemindersDialogViewAction : ViewAction {

    data class EventSaved(
        val event: Events.Event?,
        val events: MutableList<Events.Event>?,
        val addressUuid: String?
    ) : EventRemindersDialogViewAction()
}
