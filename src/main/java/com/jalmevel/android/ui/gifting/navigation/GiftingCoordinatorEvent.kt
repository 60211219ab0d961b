/*
 * Defines the closed set of events in the gifting flow. Each is a CoordinatorEvent carrying the
 * gift or dialog data it needs, and data classes give them value equality.
 */
package com.jalmevel.android.ui.gifting.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.gifting.data.GiftUi

sealed class GiftingCoordinatorEvent : CoordinatorEvent {
    data class OnGiftSelected(val gift: GiftUi) : GiftingCoordinatorEvent()
    /**
     * The tap callback defaults to null, so a dialog can be requested without reacting to taps.
     */
    data class ShowDialog(
        val dialogData: DialogData,
        val tapCallback: ((DialogTap) -> Unit)? = null) : GiftingCoordinatorEvent()

    data class StartGiftVariantPicker(val gift: GiftUi) : GiftingCoordinatorEvent()
    data class OnGiftClicked(val gift: GiftUi) : GiftingCoordinatorEvent()
    /**
     * Both filters are optional, so the event can be built with no tag or category given.
     */
    data class StartBrowsingScreen(
            val tagToLaunch: String = "",
            val categoryToFilterIn: String = ""
    ) : GiftingCoordinatorEvent()
}
