/*
 * Supplies the checkout body text for credit sale purchases. It picks a USA or plain key and
 * passes it to the inherited translateAndSetValues; every other string comes from the base
 * formatter.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel

internal class FlowPayCreditSaleFormatter(
        isActiveTrailerOrMember: Boolean,
        costCalculation: CostCalculationResult,
        paymentMethodViewModel: PaymentMethodViewModel,
        productOption: ProductOption?,
        productDisplayInfo: ProductDisplayInfo?
) : FlowPayBaseFormatter(isActiveTrailerOrMember, costCalculation, paymentMethodViewModel, productOption, productDisplayInfo) {
    override val copy: String
        get() {
            // Active trailers or members outside the US also get the USA wording, the same rule
            // the credit pack title uses.
            val copyKey = if (isUSUser() || isActiveTrailerOrMember) {
                "CHECKOUT_CREDIT_SALE_USA"
            } else {
                "CHECKOUT_CREDIT_SALE"
            }
            return translateAndSetValues(copyKey)
        }
}
