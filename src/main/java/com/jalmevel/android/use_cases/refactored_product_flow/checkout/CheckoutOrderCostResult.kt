/*
 * Bundles the order summary, promo code and recipients block data into one value returned
 * together.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData

data class CheckoutOrderCostResult(
    val orderSummary: CheckoutUiBlockData.CheckoutOrderSummaryData,
    val promoCode: CheckoutUiBlockData.CheckoutPromoCodeData,
    val recipients: CheckoutUiBlockData.CheckoutRecipientsData
)
