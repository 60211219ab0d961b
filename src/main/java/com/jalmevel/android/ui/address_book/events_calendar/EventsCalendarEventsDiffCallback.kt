package com.jalmevel.android.ui.address_book.events_calendar

import androidx.recyclerview.widget.DiffUtil
import com.jalmevel.android.ui.address_book.event_reminders.Events

/**
 * DiffUtil callback for the events calendar. A row is one event of one recipient, matched by its
 * localUniqueId; its contents differ whenever any field of the event differs.
 */
class EventsCalendarEventsDiffCallback : DiffUtil.ItemCallback<Events.Event>() {
    override fun areItemsTheSame(oldItem: Events.Event, newItem: Events.Event): Boolean =
        oldItem.localUniqueId == newItem.localUniqueId

    override fun areContentsTheSame(oldItem: Events.Event, newItem: Events.Event): Boolean =
        oldItem == newItem
}
