/*
 * Gives the checkout body text when the price is shown only in credits. The factory picks this
 * formatter for V3-or-later members who need to buy credits. The chosen key goes through the
 * inherited translateAndSetValues.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel

internal class FlowPayPriceInCreditsOnlyFormatter(
        isActiveTrailerOrMember: Boolean,
        costCalculation: CostCalculationResult,
        paymentMethodViewModel: PaymentMethodViewModel,
        productOption: ProductOption?,
        productDisplayInfo: ProductDisplayInfo?
) : FlowPayBaseFormatter(isActiveTrailerOrMember, costCalculation, paymentMethodViewModel, productOption, productDisplayInfo) {

    override val copy: String
        get() {
            // The option-handle key is used only when credits are short and the handle is
            // non-empty. A null productOption, an empty handle or enough credits all fall through
            // to CHECKOUT_PRICE_IN_CREDITS.
            val copyKey = when {
                !hasEnoughCredits() && ((productOption?.optionHandle?.isNotEmpty()) ?: false) ->
                    "GC_PACK_CHECKOUT_NOT_ENOUGH_CREDITS_V2"
                else -> "CHECKOUT_PRICE_IN_CREDITS"
            }

            return translateAndSetValues(copyKey)
        }
}
