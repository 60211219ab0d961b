/*
 * The two states an event reminders list can render: an initial screen with title, subtitle and
 * events, or updated events.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.address_book.event_reminders.Events

sealed class EventRemindersListViewState : ViewState {
    class InitialState(
        val title: String,
        val subtitle: String,
        val events: Array<Events.Event>
    ) : EventRemindersListViewState()

    /**
     * indexOf defaults to -1 when the caller gives no position.
     */
    class EventsUpdated(val events: Array<Events.Event>, val indexOf: Int = -1) :
        EventRemindersListViewState()
}
