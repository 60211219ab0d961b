/*
 * Actions for an event list: a data-free click, plus selection, save and delete, each carrying an
 * event.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.address_book.event_reminders.Events

sealed class EventRemindersListViewAction : ViewAction {

    /**
     * Declared as an object, so every click is the same instance.
     */
    object CtaClicked : EventRemindersListViewAction()

    data class EventSelected(
        val event: Events.Event
    ) : EventRemindersListViewAction()

    /**
     * Save and delete accept a null event; selection requires one.
     */
    data class EventSaved(
        val event: Events.Event?
    ) : EventRemindersListViewAction()

    data class EventDeleted(
        val event: Events.Event?
    ) : EventRemindersListViewAction()
}
