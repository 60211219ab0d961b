/*
 * Defines a closed set of checkout screen states, each subclass carrying only the data for one
 * button, loading flag or UI block; because the parent is sealed, a `when` over it can be
 * exhaustive without an else branch.
 */
package com.jalmevel.android.ui.productflow.checkout.viewstate

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData

sealed class ProductFlowCheckoutViewState : ViewState {
    /**
     * The three CTA variants each hold only the button text, so the payment kind is carried by
     * which subclass is emitted.
     */
    data class DefaultPaymentCta(val text: String) : ProductFlowCheckoutViewState()
    data class GPayPaymentCta(val text: String) : ProductFlowCheckoutViewState()
    data class PayPalPaymentCta(val text: String) : ProductFlowCheckoutViewState()
    data class LoadingState(val enable: Boolean) : ProductFlowCheckoutViewState()
    data class CheckoutUiBlockRecipients(val recipientsData: CheckoutUiBlockData.CheckoutRecipientsData) : ProductFlowCheckoutViewState()
    data class CheckoutUiBlockPreview(val selectedAddressUuid: String) : ProductFlowCheckoutViewState()
    data class CheckoutUiBlockAboutOrderUpSellsAttributes(val upSellsAttributes: List<CheckoutUiBlockAttributeData.AboutOrderAttributesData>) : ProductFlowCheckoutViewState()
    /**
     * Bundles promo, order summary, up-sell attributes and gifts in one state; only
     * appliedPromotion is nullable, and the other three must always be supplied.
     */
    data class CheckoutUiBlocksUpSells(val appliedPromotion: CheckoutUiBlockData.CheckoutPromoCodeData?, val orderSummaryData: CheckoutUiBlockData.CheckoutOrderSummaryData, val aboutOrderUpSellsAttributes: List<CheckoutUiBlockAttributeData.AboutOrderAttributesData>, val giftsOnCheckoutData: CheckoutUiBlockData.CheckoutGiftsData) : ProductFlowCheckoutViewState()
    /**
     * With both defaults, CheckoutUiBlockAddSomething() means shown with no data, and hide = true
     * needs no data.
     */
    data class CheckoutUiBlockAddSomething(val hide: Boolean = false, val data: CheckoutUiBlockData.CheckoutAddSomethingData? = null) : ProductFlowCheckoutViewState()
    /**
     * Uses the same hide and data defaults as CheckoutUiBlockAddSomething.
     */
    data class CheckoutUiBlockPayment(val hide: Boolean = false, val data: CheckoutUiBlockData.CheckoutPaymentMethodData? = null) : ProductFlowCheckoutViewState()
    data class CheckoutUiBlockOrderSummary(val data: CheckoutUiBlockData.CheckoutOrderSummaryData, val appliedPromotion: CheckoutUiBlockData.CheckoutPromoCodeData? = null) : ProductFlowCheckoutViewState()

    /**
     * Holds a whole list of BlockUi rather than one block, and the type also allows an empty list.
     */
    data class CheckoutBlocksUi(val blocks: List<BlockUi>) : ProductFlowCheckoutViewState()
}
