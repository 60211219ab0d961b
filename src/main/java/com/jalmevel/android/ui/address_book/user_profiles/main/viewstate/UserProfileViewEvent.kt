/*
 * Defines the events the user profile screen's view state emits as a sealed hierarchy, so handlers
 * can match every case exhaustively.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.viewstate

import com.jalmevel.android.core.views.bottom_sheet_options.BottomSheetOptionsPopup
import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.Events

sealed class UserProfileViewEvent : ViewEvent {
    object StsDialog : UserProfileViewEvent()
    object AddressDeleted : UserProfileViewEvent()
    /**
     * Carries the bottom-sheet options to show, with an optional selected event.
     */
    data class ShowOptions(
        val selectedEvent: Events.Event? = null,
        val options: List<BottomSheetOptionsPopup.BottomSheetOptionsItem>,
    ) : UserProfileViewEvent()
}
