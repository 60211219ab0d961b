package com.jalmevel.android.ui.base

import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.payment.StripeHelper
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment

/**
 * Host of the checkout fragments in the older product flows: the fragments hand it the steps they
 * cannot take themselves.
 */
interface ProductFlowCheckoutV2View {
    val stripeHelper: StripeHelper

    fun startPaymentMethodPicker(isMembershipFlow: Boolean, paymentMethodListener: PaymentMethodPickerFragment.PaymentMethodListener?)

    fun showAddCardScreen()

    fun showCreditUpsell(proceedToPayment: Boolean)

    fun moveBackFromCheckout()

    fun startAddressBookFlow(options: AddressBookOptions)

    fun restartProductFlow()

    fun finishFlow()

    fun startWebView(title: String, url: String)
}
