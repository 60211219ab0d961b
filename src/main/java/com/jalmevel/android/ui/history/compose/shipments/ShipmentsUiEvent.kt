package com.jalmevel.android.ui.history.compose.shipments

/**
 * Represents the events that the shipments screen should react to.
 */
sealed class ShipmentsUiEvent : ShipmentsSideEffect() {
    /**
     * Needs orderUuid, which ShipmentUi does not carry, plus the shipment's identifiers.
     */
    data class ShowDetails(
        val orderUuid: String,
        val shipmentServerUuid: String,
        val productType: String
    ) : ShipmentsUiEvent()
}
