/*
 * Root sealed action type passed to the container view model's postAction.
 */
package com.jalmevel.android.ui.address_book.events_calendar.container.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class EventsCalendarActivityViewAction : ViewAction
