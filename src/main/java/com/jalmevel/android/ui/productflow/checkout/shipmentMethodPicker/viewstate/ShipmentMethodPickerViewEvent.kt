/*
 * Describes one-off signals sent to the picker screen; its single case tells the screen to close
 * the picker.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ShipmentMethodPickerViewEvent : ViewEvent {
    object DismissPicker : ShipmentMethodPickerViewEvent()
}
