/*
 * Shipments screen actions: reload the data, or tap one shipment, carrying its UI data.
 */
package com.jalmevel.android.ui.history.compose.shipments

import com.jalmevel.android.core.base.viewmodel.UiAction

sealed class ShipmentsUiAction : UiAction {
    object ReloadData : ShipmentsUiAction()
    data class OnShipmentTapped(val shipment: ShipmentUi) : ShipmentsUiAction()
}
