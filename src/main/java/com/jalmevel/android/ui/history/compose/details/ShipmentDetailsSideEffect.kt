/*
 * Closed set of SideEffect events for shipment details; each subclass carries the identifiers or
 * options its handler needs, and sealing lets a when expression cover them exhaustively.
 */
package com.jalmevel.android.ui.history.compose.details

import com.jalmevel.android.core.base.viewmodel.SideEffect
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.event_reminders.Events

sealed class ShipmentDetailsSideEffect : SideEffect {

    /**
     * This and EditAddress are plain classes, so they compare by reference and two instances with
     * equal fields are not equal.
     */
    class EditMessage(val shipmentUuid: String) : ShipmentDetailsSideEffect()
    class EditAddress(val addressOptions: AddressFormViewModel.AddressFormOptions) : ShipmentDetailsSideEffect()
    data class ShowContactCsBottomSheet(val cardSerialId: Long? = null) : ShipmentDetailsSideEffect()
    data class StartEventReminderDialog(
        val address: AddressEntity? = null,
        val events: List<Events.Event>? = null
    ) : ShipmentDetailsSideEffect()

    data class StartProductFlow(
        val productHandle: String,
        val groupHandle: String,
        val orderUuid: String
    ) : ShipmentDetailsSideEffect()

    /**
     * cardUuid has no default, so callers must pass it, even as null.
     */
    data class ShowCardPreviewDialog(
        val order: String? = null,
        val addressUuid: String? = null,
        val cardUuid: String?
    ) : ShipmentDetailsSideEffect()

}
