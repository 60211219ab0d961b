/*
 * Declares the base type for events of the calendar screen, with no subtypes.
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class EventsCalendarViewEvent : ViewEvent
