/*
 * Contract for a view that receives a list of payment methods.
 */
package com.jalmevel.android.ui.payment.change

interface SwitchPaymentMethodView {
    fun setListContent(paymentMethods: List<PaymentMethodViewModel>)
}
