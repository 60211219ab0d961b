/*
 * Waits until the activity's lifecycle is at least RESUMED and then runs
 * EventRemindersPopupDialogCoroutine with the same arguments.
 */
package com.jalmevel.android.ui.productflow.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.ui.address_book.event_reminders.Events

class EventRemindersPopupWhenResumedCoroutine(
    private val activity: FragmentActivity,
    private val address: AddressEntity?,
    private val events: List<Events.Event>?,
    private val eventType: Events.EventType,
    private val coordinator: ProductFlowCoordinator
) {
    suspend operator fun invoke() {
        // whenResumed suspends while the activity is below RESUMED, so invoke returns only after
        // the popup code has run.
        activity.whenResumed {
            EventRemindersPopupDialogCoroutine(
                activity = activity,
                address = address,
                events = events,
                eventType = eventType,
                coordinator = coordinator
            ).invoke()
        }
    }
}
