/*
 * Gives the checkout body text for big products bought by members, choosing a USA or plain key and
 * passing it to the inherited translateAndSetValues.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel

/**
 * Unlike the sibling formatters, this one requires a non-null ProductOption.
 */
internal class FlowPayMemberBigProductsFormatter(
        isActiveTrailerOrMember: Boolean,
        costCalculation: CostCalculationResult,
        paymentMethodViewModel: PaymentMethodViewModel,
        productOption: ProductOption,
        productDisplayInfo: ProductDisplayInfo?
) : FlowPayBaseFormatter(isActiveTrailerOrMember, costCalculation, paymentMethodViewModel, productOption, productDisplayInfo) {

    override val copy: String
        get() {
            // Only the US check decides the key here; the credit balance and the trailer or member
            // flag play no part.
            val copyKey = if (isUSUser()) {
                "CHECKOUT_MEMBER_BIG_PRODUCT_USA"
            } else {
                "CHECKOUT_MEMBER_BIG_PRODUCT"
            }
            return translateAndSetValues(copyKey)
        }
}
