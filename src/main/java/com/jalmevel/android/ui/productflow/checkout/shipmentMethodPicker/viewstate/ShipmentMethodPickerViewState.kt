/*
 * Describes the states the picker screen can be given: heading texts, the list of methods to show,
 * or that a method was added to the order.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi

sealed class ShipmentMethodPickerViewState : ViewState {
    data class Texts(
        val title: String,
        val description: String,
    ) : ShipmentMethodPickerViewState()

    /**
     * The list defaults to empty, so this state can be built before any methods are known.
     */
    data class ShipmentMethodsUi(
        val methods: List<ShipmentMethodUi> = emptyList(),
    ) : ShipmentMethodPickerViewState()

    data class ShipmentMethodAddedToOrder(
        val upSellData: UpSellData?,
    ) : ShipmentMethodPickerViewState()
}
