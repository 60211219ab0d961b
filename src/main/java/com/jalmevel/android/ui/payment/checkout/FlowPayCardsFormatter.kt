/*
 * Picks the translation key for the checkout body text of a card product bought by a user who is
 * not a V3-or-later member, and hands it to the inherited translateAndSetValues to get the final
 * string. The key depends on three inherited checks: whether the user has enough credits, whether
 * the product option carries a non-empty option handle, and whether the user is in the US.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel

internal class FlowPayCardsFormatter(
        isActiveTrailerOrMember: Boolean,
        costCalculation: CostCalculationResult,
        paymentMethodViewModel: PaymentMethodViewModel,
        productOption: ProductOption?,
        productDisplayInfo: ProductDisplayInfo?
) : FlowPayBaseFormatter(
        isActiveTrailerOrMember,
        costCalculation,
        paymentMethodViewModel, productOption,
        productDisplayInfo
) {
    override val copy: String
        get() {
            // Branches are tried in order, so a non-empty option handle wins before the US check
            // is reached. For example, enough credits, a null productOption and a US user give
            // CHECKOUT_CARD_ENOUGH_CREDITS_USA.
            val copyKey = when {
                hasEnoughCredits() && ((productOption?.optionHandle?.isNotEmpty()) ?: false) ->
                    "GC_PACK_CHECKOUT_ENOUGH_CREDITS_V2"
                !hasEnoughCredits() && ((productOption?.optionHandle?.isNotEmpty()) ?: false) ->
                    "GC_PACK_CHECKOUT_NOT_ENOUGH_CREDITS_V2"
                hasEnoughCredits() && isUSUser() -> "CHECKOUT_CARD_ENOUGH_CREDITS_USA"
                hasEnoughCredits() -> "CHECKOUT_CARD_ENOUGH_CREDITS"
                !hasEnoughCredits() -> "CHECKOUT_CARD_NOT_ENOUGH_CREDITS"
                else -> ""
            }

            return translateAndSetValues(copyKey)
        }
}
