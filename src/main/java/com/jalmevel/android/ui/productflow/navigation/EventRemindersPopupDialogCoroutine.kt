/*
 * Builds and shows the event reminders popup for one address. It turns the address into a UI model
 * and picks the birthday or anniversary start screen. It packs both with the events into the
 * dialog's arguments, shows the dialog on the main thread, and only then records that the popup
 * was shown.
 */
package com.jalmevel.android.ui.productflow.navigation

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventRemindersPopupDialogCoroutine(
    private val address: AddressEntity?,
    private val events: List<Events.Event>?,
    private val eventType: Events.EventType,
    private val coordinator: ProductFlowCoordinator,
    private val activity: FragmentActivity
) {
    suspend operator fun invoke() {
        // A null address leaves addressUi null, and that null still goes into the bundle;
        // otherwise a null uuid or name becomes an empty string.
        val addressUi = address?.run {
            // TextUtils.isEmpty treats null and "" alike, so a nickname of "" falls back to
            // firstName, while any non-empty nickname wins.
            val name = if (!TextUtils.isEmpty(nickName)) {
                nickName
            } else {
                firstName
            }
            Events.AddressUi(
                addressUuid = uuid ?: "",
                firstName = name ?: "",
                imageUrl = imageUrl,
                relationshipHandle = this.relationshipHandle
            )
        }

        val eventsArray: Array<Events.Event>? = events?.toTypedArray()

        val dialog = EventRemindersDialog()
        // Every type other than Birthday opens the anniversary screen, and the matching viewed
        // analytics event is logged before the dialog is shown.
        val startDestination: Int = if (eventType == Events.EventType.Birthday) {
            coordinator.eventRemindersAnalyticsInteractor.birthdayPromptViewed()
            R.id.eventRemindersAddBirthdayPopup
        } else {
            coordinator.eventRemindersAnalyticsInteractor.anniversaryPromptViewed()
            R.id.eventRemindersAddAnniversaryPopup
        }
        val bundle = Bundle().apply {
            putParcelable("KEY_EVENT_REMINDERS_ADDRESS", addressUi)
            putParcelableArray("KEY_EVENT_REMINDERS_LIST", eventsArray)
            putParcelableArray("KEY_EVENT_REMINDERS_LIST", eventsArray)
            putInt("KEY_START_DESTINATION", startDestination)
        }
        dialog.arguments = bundle

        // The sheet is shown on the main thread, and the shown flag below is set only once this
        // block returns.
        withContext(
            Dispatchers.Main,
            block = { ShowEventRemindersSheet(
                eventRemindersDialog = dialog,
                activity = activity
            )() }
        )

        // Keyed by the address uuid, which is null when no address was given.
        coordinator.eventRemindersHelper.setIsEventRemindersPopupShown(address?.uuid)
    }
}
