/*
 * Defines the one-off events the confirmation screen can emit; ContactSupportClicked may carry a
 * null card serial id.
 */
package com.jalmevel.android.ui.productflow.confirmation.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ProductFlowConfirmationViewEvent : ViewEvent {
    data object ViewAllOrders : ProductFlowConfirmationViewEvent()

    data class ContactSupportClicked(val cardSerialId: Long?) : ProductFlowConfirmationViewEvent()
}
