/*
 * Lists the user actions the create-birthday view can send as a sealed set, so handlers can match
 * every case exhaustively; actions without data are singleton objects.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class EventRemindersCreateBirthdayViewAction : ViewAction {

    data class SaveSelected(val eventText: String) : EventRemindersCreateBirthdayViewAction()

    data class BackSelected(val eventText: String) : EventRemindersCreateBirthdayViewAction()

    object AddEventSelected : EventRemindersCreateBirthdayViewAction()

    /**
     * Year is nullable, so a date can come without one; as a plain class, two instances with equal
     * fields are not equal.
     */
    class DateSelected(val date: Int, val month: Int, val year: Int?) : EventRemindersCreateBirthdayViewAction()

    object DeleteSelected : EventRemindersCreateBirthdayViewAction()

    object BirthdayPopupBackSelected : EventRemindersCreateBirthdayViewAction()

    object EventDeleted : EventRemindersCreateBirthdayViewAction()
}
