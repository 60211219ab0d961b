/*
 * Closed set of ViewAction inputs for the anniversary-creation screen; back and save carry the
 * current event text, while the object cases carry no data.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class EventRemindersCreateAnniversaryViewAction : ViewAction {

    data class BackSelected(val eventText: String) : EventRemindersCreateAnniversaryViewAction()
    /**
     * Plain class, so two instances with equal fields are not equal, and the year may be null.
     */
    class DateSelected(val date: Int, val month: Int, val year: Int?) : EventRemindersCreateAnniversaryViewAction()
    data class SaveSelected(val eventText: String) : EventRemindersCreateAnniversaryViewAction()
    object AddEventSelected : EventRemindersCreateAnniversaryViewAction()

    object DeleteSelected : EventRemindersCreateAnniversaryViewAction()
    object EventDeleted : EventRemindersCreateAnniversaryViewAction()
    object AnniversaryPopupBackSelected : EventRemindersCreateAnniversaryViewAction()
}
