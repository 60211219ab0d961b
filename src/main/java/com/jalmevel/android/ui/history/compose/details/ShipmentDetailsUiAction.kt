/*
 * Defines the closed set of UiAction values the shipment details screen can send.
 */
package com.jalmevel.android.ui.history.compose.details

import com.jalmevel.android.core.base.viewmodel.UiAction
import com.jalmevel.android.ui.history.compose.details.views.ShipmentAction

sealed class ShipmentDetailsUiAction : UiAction {
    data object ReloadData : ShipmentDetailsUiAction()
    data object PreviewImageTapped : ShipmentDetailsUiAction()
    /**
     * A plain class, not a data class, so two taps carrying equal ShipmentAction values are never
     * equal.
     */
    class ShipmentActionTap(val shipmentAction: ShipmentAction) : ShipmentDetailsUiAction()
}
