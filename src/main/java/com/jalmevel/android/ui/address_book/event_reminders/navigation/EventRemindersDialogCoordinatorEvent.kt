/*
 * Lists the navigation events an event-reminders dialog can send to its coordinator; each
 * selection event carries the chosen event and an optional address.
 */
package com.jalmevel.android.ui.address_book.event_reminders.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.address_book.event_reminders.Events

/**
 * Because the class is sealed, a when expression over these events is exhaustive only if it covers
 * every subclass or has an else branch.
 */
sealed class EventRemindersDialogCoordinatorEvent : CoordinatorEvent {
    class BirthdayEventSelected(val event: Events.Event, val addressUi: Events.AddressUi?) : EventRemindersDialogCoordinatorEvent()
    data class AnniversaryEventSelected(val event: Events.Event, val addressUi: Events.AddressUi?) : EventRemindersDialogCoordinatorEvent()
    data class CustomEventSelected(val event: Events.Event, val addressUi: Events.AddressUi?) : EventRemindersDialogCoordinatorEvent()
    /**
     * isNewEventAdded defaults to false, so a newly added event is flagged only when the caller
     * passes true.
     */
    class EventListDoneClicked(val events: Array<Events.Event>, val isNewEventAdded : Boolean = false) : EventRemindersDialogCoordinatorEvent()
    object BackSelected : EventRemindersDialogCoordinatorEvent()
    object SaveEvent : EventRemindersDialogCoordinatorEvent()
    object DeleteEvent : EventRemindersDialogCoordinatorEvent()
    /**
     * tapCallback is null unless given, so a dialog can be shown without any tap handler.
     */
    data class ShowDialog(val dialogData: DialogData, val tapCallback: ((DialogTap) -> Unit)? = null) : EventRemindersDialogCoordinatorEvent()
}
