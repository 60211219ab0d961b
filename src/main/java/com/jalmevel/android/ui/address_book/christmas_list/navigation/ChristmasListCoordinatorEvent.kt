/*
 * Lists, as a sealed hierarchy, every navigation request the Christmas list screens can hand to a
 * coordinator; most are bare signals, and two carry data for sending cards or showing a dialog.
 */
package com.jalmevel.android.ui.address_book.christmas_list.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.blocks.entities.ContentTagUi

sealed class ChristmasListCoordinatorEvent : CoordinatorEvent {
    object Save : ChristmasListCoordinatorEvent()
    object Edit : ChristmasListCoordinatorEvent()
    object Back : ChristmasListCoordinatorEvent()
    object AddNewAddress : ChristmasListCoordinatorEvent()
    data class SendCardSelected(
        val tagIds: List<ContentTagUi>,
        val addressUuids: List<String>,
        val sourceEventIds: List<String>
    ) : ChristmasListCoordinatorEvent()

    /**
     * The callback defaults to null, so a dialog can be requested without any handling of the
     * chosen DialogTap.
     */
    data class ShowGenericDialog(
        val dialogData: DialogData,
        val tapCallback: ((DialogTap) -> Unit)? = null
    ) : ChristmasListCoordinatorEvent()
}
