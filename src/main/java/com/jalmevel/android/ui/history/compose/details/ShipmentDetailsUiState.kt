/*
 * Holds the immutable state of a shipment details screen: header, delivery timeline, address,
 * dialog contents, identifiers for the order, shipment and card, and the minutes still left to
 * edit. It implements UiState, and as a data class it can be changed by copy() into new instances.
 * The companion's initial() gives a loading state whose header, address and four timeline steps
 * hold fixed sample text.
 */
package com.jalmevel.android.ui.history.compose.details

import com.jalmevel.android.core.base.viewmodel.UiState
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.ModalDialogData
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.theme.tnBlack
import com.jalmevel.android.use_cases.history.ShipmentStatus

/**
 * Eight parameters have no default and must be passed at every construction: isLoading,
 * headerData, addressData, orderServerUuid, shipmentUuid, shipmentServerUuid, consumableType and
 * createdAt. All the others default to null, an empty timeline or zero minutesLeftToEdit.
 */
data class ShipmentDetailsUiState(
    val isLoading: Boolean,
    val headerData: ShipmentsDetailsHeader?,
    val timelineData: List<ShipmentDetailsTimelineItem> = listOf(),
    val addressData: ShipmentsDetailsAddress?,
    val bottomSheetModalDialogData: ModalDialogData? = null,
    val dialogData: DialogData? = null,
    val previewDialog: String? = null,
    val shipmentStatus: ShipmentStatus? = null,
    val orderServerUuid: String?,
    val shipmentUuid: String?,
    val shipmentServerUuid: String?,
    val consumableType: Consumable?,
    val createdAt: Long?,
    val cardSerialId: Long? = null,
    val cardUuid: String? = null,
    val minutesLeftToEdit: Int = 0
) : UiState {
    /**
     * initial() sets the three order and shipment ids to empty strings and createdAt to 0L instead
     * of null. It leaves consumableType null and the card, status and dialog fields at their null
     * defaults. It marks only the first of the four timeline steps completed and sets
     * minutesLeftToEdit to 30.
     */
    companion object {
        // Loading state filled with sample content
        fun initial() = ShipmentDetailsUiState(

            isLoading = true,

            headerData = ShipmentsDetailsHeader(
                statusLabel = "Ordered",
                statusColor = tnBlack,
                recipientName = "Alex Sample",
                orderNumber = "00000000",
                createdDate = "30 Sept 26",
                orderServerUuid = null,
                cardUuid = null,
                addressUuid = null,
            ),

            addressData = ShipmentsDetailsAddress(
                line1 = "1 Example Street, Sampletown",
                line2 = "Exampleton EX1 1AA"
            ),

            timelineData = listOf(
                ShipmentDetailsTimelineItem(
                    title = "Order confirmed",
                    subtitles = emptyList(),
                    isCompleted = true
                ),
                ShipmentDetailsTimelineItem(
                    title = "Printing in progress",
                    subtitles = emptyList(),
                    isCompleted = false
                ),
                ShipmentDetailsTimelineItem(
                    title = "On it's way",
                    subtitles = listOf("Royal Mail 1st Class"),
                    isCompleted = false
                ),
                ShipmentDetailsTimelineItem(
                    title = "Card delivered",
                    subtitles = listOf("Estimated delivery Friday 25 May"),
                    isCompleted = false
                )
            ),

            orderServerUuid = "",
            shipmentUuid = "",
            shipmentServerUuid = "",
            consumableType = null,
            createdAt = 0L,
            minutesLeftToEdit = 30
        )
    }
}
