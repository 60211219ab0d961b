/*
 * Holds the state of one checkout and works out what the user owes. getTotalCost returns the
 * CheckoutV2Data total when one is present. Otherwise it builds a total from the main product's
 * CashCostData and the up-sells, using either tax-inclusive or tax-exclusive figures. noNeedToPay
 * and shouldShowCreditsUpSell depend only on that V2 total. noNeedToPayForProduct looks only at
 * credits to buy and the main product's price.
 */
package com.jalmevel.android.prefs

import com.jalmevel.android.core.roundUp
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase
import com.jalmevel.android.utils.kotlin.isZero

import java.math.BigDecimal

data class CheckoutPaymentData(val userCredits: Int = 0,
                               val userCurrencyCode: String = "GBP",
                               val productsCount: Int = 0,
                               val creditsToBuy: Int = 0,
                               val costInCredits: Int = 0,
                               val cashCost: CostCalculationUseCase.CashCostData = CostCalculationUseCase.CashCostData(),
                               val type: String = TYPE_PRODUCT,
                               val paymentMethodType: String = "googlepay",
                               val paymentMethodUuid: String = "",
                               val consumableUuid: String = "",
                               val upSells: MutableList<UpSellData> = ArrayList(),
                               val creditsDialogSeen: Boolean = false,
                               var userSubscribedInsideFlow: Boolean = false,
                               val isUnlimitedMember: Boolean = false,
                               val hasRemovedPromo: Boolean = false,
                               var promocode: String? = null,
                               var checkoutV2Data: CheckoutV2Data? = null,
                               var stripeToken: String? = null) : PaymentData() {

    /**
     * These flags are computed once at construction from paymentMethodType, and "androidpay" also
     * counts as Google Pay.
     */
    val isPayPal = paymentMethodType == "paypal"
    val isGPay = paymentMethodType == "googlepay" || paymentMethodType == "androidpay"
    val isCard = paymentMethodType == "card"

    @Suppress("SENSELESS_COMPARISON")
    fun getTotalCost(includingTax: Boolean = true): BigDecimal {
        // A V2 total is returned as it is, without the rounding applied to the fallback total.
        return checkoutV2Data?.totalCostData?.totalMonetaryCost
                ?: run {
                    val mainProductPrice = if (includingTax) cashCost.totalCashCost else cashCost.actualCashCost
                    var total = mainProductPrice
                    // A credits up-sell is paid out of the main product's price, never below zero
                    upSells.firstOrNull { it.type is UpSellType.Credits }?.let { creditsUpSell ->
                        val creditPrice = if (includingTax) creditsUpSell.cashCostData.totalCashCost else creditsUpSell.cashCostData.actualCashCost
                        // Only the first credits up-sell is subtracted, but the loop below adds
                        // every up-sell, credits included: main 10, credits 4 and another up-sell
                        // 3 give 10-4+4+3 = 13, while credits 12 gives 0+12+3 = 15.
                        total = if (creditPrice > mainProductPrice) BigDecimal.ZERO else total.subtract(creditPrice)
                    }
                    for (upSell in upSells) {
                        val upSellPrice = if (includingTax) upSell.cashCostData.totalCashCost else upSell.cashCostData.actualCashCost
                        total = total.add(upSellPrice)
                    }
                    total.roundUp()
                }
    }

    /**
     * Uses the tax-exclusive price and ignores both the up-sells and CheckoutV2Data.
     */
    val noNeedToPayForProduct = creditsToBuy == 0 && cashCost.actualCashCost.isZero()

    /**
     * Sums the non-credits up-sells without rounding, so an empty list gives zero.
     */
    fun getUpSellsCost(includingTax: Boolean = true): BigDecimal {
        var total = BigDecimal.ZERO
        val filteredUpSells = upSells.filter { it.type !is UpSellType.Credits }
        for (upSell in filteredUpSells) {
            val upSellPrice = if (includingTax) upSell.cashCostData.totalCashCost else upSell.cashCostData.actualCashCost
            total = total.add(upSellPrice)
        }
        return total
    }

    fun noNeedToPay(): Boolean {
        // Without a V2 total this returns false, so a checkout priced only through cashCost never
        // counts as free here.
        return checkoutV2Data?.totalCostData?.totalMonetaryCost?.isZero() ?: false
    }

    @Suppress("LocalVariableName", "RedundantIf")
    fun requiresRecurringPayment(): Boolean {
        // True only when credits are being bought and at least one non-credits up-sell has a
        // nonzero tax-exclusive price.
        if (creditsToBuy > 0) {
            var _upSells = upSells.filter { upSell ->
                upSell.type !is UpSellType.Credits && !upSell.cashCostData.actualCashCost.isZero()
            }
            return if (_upSells.isNotEmpty()) {
                true
            } else {
                false
            }
        }
        return false
    }

    fun shouldShowCreditsUpSell(): Boolean {
        // Shown only when the V2 total is absent or nonzero and the credits dialog has not been
        // seen.
        return !noNeedToPay() && !creditsDialogSeen
    }

    /**
     * These are the values for the type field, which defaults to TYPE_PRODUCT.
     */
    companion object {
        const val TYPE_PRODUCT = "type_product"
        const val TYPE_CREDIT_PACK = "type_credit_pack"

    }

}
