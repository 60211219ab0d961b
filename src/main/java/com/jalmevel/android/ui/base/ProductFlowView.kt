/*
 * Declares what a product purchase screen must do, extending the payment and membership view
 * contracts with address, info, dialog, upsell, fraud-detection and cancellation calls.
 */
package com.jalmevel.android.ui.base

import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions

interface ProductFlowView: PaymentFlowView, MembershipFlowView {
    fun moveFromPaymentToCompletingOrder()

    fun startAddressActivity(options: AddressBookOptions)
    fun showInfo(infoUrl: String)
    fun setInfoVisible(visible: Boolean)
    fun showRafDialog(positiveClickListener: () -> Unit)
    fun startCreditsPacksUpsellActivity()
    fun initBraintreeFraudDetection()
    fun cancelActivity(message: String? = null)
}
