/*
 * Describes the user inputs the shipment method picker screen can send: choosing one method,
 * asking to add a new method, or cancelling.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi

sealed class ShipmentMethodPickerViewAction : ViewAction {
    data class OnShipmentMethodSelected(val shipmentMethod: ShipmentMethodUi) : ShipmentMethodPickerViewAction()
    object OnAddShipmentMethodTapped : ShipmentMethodPickerViewAction()
    object OnCancelTapped : ShipmentMethodPickerViewAction()
}
