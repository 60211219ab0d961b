/*
 * Defines the events the checkout screen's view layer receives, as one sealed hierarchy so that a
 * `when` over them can be exhaustive. Navigation and payment actions are grouped under
 * LegacyFlowEvent. The failure dialogs and the postage date picker extend the root directly.
 */
package com.jalmevel.android.ui.productflow.checkout.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

sealed class ProductFlowCheckoutViewEvent : ViewEvent {

    /**
     * Because these events are nested, a handler can match all LegacyFlowEvent subtypes in one
     * branch, apart from the root-level cases.
     */
    sealed class LegacyFlowEvent : ProductFlowCheckoutViewEvent() {
        data class StartAddressBookFlow(val options: AddressBookOptions) : LegacyFlowEvent()
        /**
         * listener defaults to null, so the event can be built without a callback.
         */
        data class PaymentMethodPicker(
                val isMembershipFlow: Boolean,
                val listener: PaymentMethodPickerFragment.PaymentMethodListener? = null
        ) : LegacyFlowEvent()

        object AddCardScreen : LegacyFlowEvent()
        /**
         * The generated equality compares successCallback by reference, so two events holding
         * different lambda instances are never equal.
         */
        data class AddPaymentMethodV2(val stripeToken: String, val successCallback: ((Boolean?, Throwable?) -> Unit)?) : LegacyFlowEvent()
        /**
         * successCallback is nullable and receives a nullable result alongside a nullable error.
         */
        data class PayWithGooglePay(val stripeToken: String, val amount: BigDecimal, val successCallback: ((Boolean?, Throwable?) -> Unit)?) : LegacyFlowEvent()
        data class OpenCreditUpsell(val proceedToPayment: Boolean) : LegacyFlowEvent()
        object GoBack : LegacyFlowEvent()
        object OrderSuccess : LegacyFlowEvent()
    }

    data class ShowTransactionFailedDialog(val messageResId: Int) : ProductFlowCheckoutViewEvent()

    object ShowGenericOrderFailedDialog : ProductFlowCheckoutViewEvent()

    /**
     * The generated equality compares validDates by array reference, not element by element.
     */
    data class ShowPostageDatePicker(
            val selectedDate: Date,
            val validDates: Array<Calendar>
    ) : ProductFlowCheckoutViewEvent()

}
