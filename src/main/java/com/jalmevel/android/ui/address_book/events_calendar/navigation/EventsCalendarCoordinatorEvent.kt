/*
 * Defines the events that EventsCalendarCoordinator.onEvent handles, one per action it can
 * perform. Because the class is sealed, every subtype is declared here.
 */
package com.jalmevel.android.ui.address_book.events_calendar.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.blocks.entities.ContentTagUi

@StabilityInferred(parameters = 1)
sealed class EventsCalendarCoordinatorEvent: CoordinatorEvent {

    @StabilityInferred(parameters = 1)
    object AddNewReminder: EventsCalendarCoordinatorEvent()

    /**
     * Whether tagIds is empty decides which activity the coordinator opens, while the other two
     * lists are passed on as they are.
     */
    @StabilityInferred(parameters = 0)
    data class SendCardSelected(val tagIds: List<ContentTagUi>, val addressUuids: List<String>, val sourceEventIds: List<String>): EventsCalendarCoordinatorEvent()

    /**
     * tapCallback defaults to null, and then the tapped button is not reported to anyone.
     */
    @StabilityInferred(parameters = 0)
    data class ShowGenericDialog(val dialogData: DialogData, val tapCallback: ((DialogTap) -> Unit)? = null) : EventsCalendarCoordinatorEvent()
}
