/*
 * Chooses which checkout formatter produces the copy for a purchase, using the consumable type
 * from the cost calculation and the membership and display flags passed in. Every branch builds
 * its formatter from the same five arguments. The rest of the text comes from the base formatter
 * unless a subclass overrides it. A small top-level helper also turns a currency code into its
 * display symbol.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import java.util.Currency

internal object FlowPayFormatterFactory {
    fun getFormatter(
            isV3AndUpMember: Boolean,
            isActiveTrailerOrMember: Boolean,
            costCalculation: CostCalculationResult,
            paymentMethodViewModel: PaymentMethodViewModel,
            productDisplayInfo: ProductDisplayInfo?,
            productOption: ProductOption?,
            showPriceInCredits: Boolean
    ): FlowPayFormatter {

        val  consumableType = costCalculation.consumableType
        // Worked out once, then used by both card branches below.
        val cardProduct = consumableType.isCardProduct()

        // Branches are checked top to bottom. Credit packs and credit sales therefore get their
        // own formatter whatever the member flags are. For example, a V3 member buying a card
        // product who must buy credits, with showPriceInCredits true, gets
        // FlowPayPriceInCreditsOnlyFormatter, not FlowPayMemberCardsFormatter. Cases that match no
        // branch fall back to the base formatter.
        return when {
            consumableType == Consumable.CreditPack -> FlowPayCreditPackFormatter(
                    isActiveTrailerOrMember,
                    costCalculation,
                    paymentMethodViewModel,
                    productOption,
                    productDisplayInfo)

            consumableType == Consumable.CreditSale -> FlowPayCreditSaleFormatter(
                    isActiveTrailerOrMember,
                    costCalculation,
                    paymentMethodViewModel,
                    productOption,
                    productDisplayInfo)

            isV3AndUpMember && costCalculation.isUserNeedsToBuyCredits && showPriceInCredits -> FlowPayPriceInCreditsOnlyFormatter(
                isActiveTrailerOrMember,
                costCalculation,
                paymentMethodViewModel,
                productOption,
                productDisplayInfo)

            isV3AndUpMember && cardProduct -> FlowPayMemberCardsFormatter(
                    isActiveTrailerOrMember,
                    costCalculation,
                    paymentMethodViewModel,
                    productOption,
                    productDisplayInfo)
            !isV3AndUpMember && cardProduct -> FlowPayCardsFormatter(
                    isActiveTrailerOrMember,
                    costCalculation,
                    paymentMethodViewModel,
                    productOption,
                    productDisplayInfo)
            else -> FlowPayBaseFormatter(
                    isActiveTrailerOrMember,
                    costCalculation,
                    paymentMethodViewModel,
                    productOption,
                    productDisplayInfo)
        }
    }
}


/**
 * Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO 4217
 * code, and symbol is returned for the default locale.
 */
fun getCurrencySymbol(currencyCode: String): String =
        Currency.getInstance(currencyCode).symbol
