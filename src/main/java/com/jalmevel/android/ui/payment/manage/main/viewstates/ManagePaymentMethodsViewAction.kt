/*
 * Lists the actions the payment-methods screen can send: going back, deleting a method, or
 * selecting one.
 */
package com.jalmevel.android.ui.payment.manage.main.viewstates

import com.jalmevel.android.core.viewstate.ViewAction

sealed class ManagePaymentMethodsViewAction : ViewAction {
    object Back : ManagePaymentMethodsViewAction()

    /**
     * Identifies the deleted method only by its uuid string.
     */
    data class OnPaymentMethodDeleted(val methodUuid: String) : ManagePaymentMethodsViewAction()
    data class OnPaymentMethodSelected(
        val methodUuid: String,
        val methodType: String,
        val cardType: String
    ) : ManagePaymentMethodsViewAction()
}
