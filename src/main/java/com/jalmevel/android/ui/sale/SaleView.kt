/*
 * Declares the screen contract that SalePresenter drives. The setters render the sale's content,
 * the start methods open dialogs, sign-in or checkout, and finishActivity closes the screen.
 */
package com.jalmevel.android.ui.sale

import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.ui.base.PaymentFlowView
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

interface SaleView : PaymentFlowView {

    fun fadeIn()

    fun finishActivity()

    /**
     * Receives SINGLE_SALE or TRIPLE_SALE from SalePresenter.
     */
    fun setActiveScreen(position: Int)

    fun setInfoUrl(infoUrl: String)

    fun setProgressVisibility(visible: Boolean)

    fun setSingleSaleScreen(sale: Sale, bundle: Bundle)

    fun setSupportTextUrl(supportTextUrl: String)

    fun setTitle(title: String)

    /**
     * Receives the presenter's stored bundle list, which may be empty.
     */
    fun setTripleSaleScreen(sale: Sale, bundles: List<Bundle>)

    fun setWebViewVisible(visible: Boolean)

    fun showSaleSuccess()

    fun startNoNetworkDialog(handle: String)

    fun startSaleOverDialog()

    fun startSignInActivity()

    fun startSignInDialog()

    fun startCheckoutScreen(paymentParams: DeterminePaymentParams)
}
