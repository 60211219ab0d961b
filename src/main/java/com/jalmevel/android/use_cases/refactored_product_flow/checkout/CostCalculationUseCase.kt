/*
 * Models the pricing outcome for one checkout order, identified by the order id in Params, as the
 * result type of an abstract ReactiveUseCase.SingleUseCase. Results split by whether the user's
 * credits cover the order, plus two variants that wrap a checkout estimate response or its errors
 * and report zero totalCost. Each result derives creditsLeftAfterOrder and totalCost on every read
 * from its current fields. Because upSellData is a mutable list, adding or removing upsells
 * changes both values without rebuilding the result.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.roundUp
import com.jalmevel.android.modules.network.data.responses.checkout.ApiCheckoutError
import com.jalmevel.android.modules.network.data.responses.checkout.ApiCheckoutEstimateResponse
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.ReactiveUseCase

import java.io.Serializable
import java.math.BigDecimal

import timber.log.Timber

abstract class CostCalculationUseCase : ReactiveUseCase.SingleUseCase<CostCalculationUseCase.Params, CostCalculationUseCase.CostCalculationResult> {

    data class Params(val orderUuid: String)

    sealed class CostCalculationResult {
        abstract val totalCost: BigDecimal
        open var upSellData: MutableList<UpSellData> = ArrayList()
        open var userCredits = 0
        open val costInCredits = 0

        /**
         * Credits upsells add to the balance before the order's cost is taken. For example, 10
         * user credits plus one credits upsell of 5 against a cost of 12 gives 3. With no upsell
         * the same order gives -2.
         */
        val creditsLeftAfterOrder: Int
            get() {
                val creditsUpsell = upSellData.filter { it.type is UpSellType.Credits }
                // Starting from 0 means an empty upsell list adds nothing.
                val upsellCredits = creditsUpsell.fold(0, { acc, it -> acc + it.requiredCredits })
                return userCredits + upsellCredits - costInCredits
            }

        data class EnoughCreditsResult constructor(
                override var userCredits: Int,
                override var costInCredits: Int,
                val membershipCredits: Int,
                val productCount: Int,
                override var upSellData: MutableList<UpSellData> = mutableListOf(),
                val salesTaxRate: Float) : CostCalculationResult() {

            override val totalCost: BigDecimal
                get() {
                    // Only upsells are charged in cash here, since the order itself is paid in
                    // credits. With no upsells the total is zero.
                    val cash = upSellData
                            .map { it.cashCostData.totalCashCost }
                            .fold(BigDecimal.ZERO, { acc, it -> acc.add(it) })
                    Timber.d("Enough credits - Total cost of order: $cash")
                    return cash
                }
        }

        data class NotEnoughCreditsResult constructor(
                override var userCredits: Int,
                override var costInCredits: Int,
                val productCount: Int,
                val cashCostData: CashCostData,
                override var upSellData: MutableList<UpSellData> = mutableListOf(),
                val salesTaxRate: Float) : CostCalculationResult() {

            /**
             * Evaluated once at construction, so later changes to userCredits or costInCredits do
             * not update it.
             */
            val requiredCreditsToBuy = costInCredits - userCredits

            override val totalCost: BigDecimal
                get() {
                    var cash = cashCostData.totalCashCost
                    // Take the credits upsell's price off the cash cost, not going below zero
                    val creditsUpsell = upSellData.firstOrNull { it.type is UpSellType.Credits }
                    if (creditsUpsell != null) {
                        val creditsUpsellTotalCost = creditsUpsell.cashCostData.totalCashCost
                        cash = if (creditsUpsellTotalCost > cash) {
                            BigDecimal.ZERO
                        } else {
                            cash.subtract(creditsUpsellTotalCost)
                        }
                    }
                    // Every upsell's cash cost is added here, including the credits upsell. For
                    // example, cash 20 with a credits upsell of 8 and another upsell of 3 gives 20
                    // - 8 = 12, then 12 + 11 = 23.
                    cash = cash.add(upSellData
                            .map { it.cashCostData.totalCashCost }
                            .fold(BigDecimal.ZERO, { acc, it -> acc.add(it) }))
                    Timber.d("Not enough credits - Total cost of order: $cash")
                    // Only this variant passes its total through roundUp; the enough-credits total
                    // is returned as summed.
                    return cash.roundUp()
                }
        }

        data class EstimateResultCheckoutV2(val estimateResponse: ApiCheckoutEstimateResponse) : CostCalculationResult() {
            override val totalCost: BigDecimal
                get() = BigDecimal.ZERO
        }

        data class EstimateErrorCheckoutV2(val checkoutErrors: List<ApiCheckoutError>) : CostCalculationResult() {
            override val totalCost: BigDecimal
                get() = BigDecimal.ZERO
        }
    }

    data class CashCostData(
            val totalCashCost: BigDecimal = BigDecimal.ZERO,
            val taxCost: BigDecimal = BigDecimal.ZERO,
            val originalCashCost: BigDecimal = BigDecimal.ZERO
    ) : Serializable {
        /**
         * Fixed at construction as totalCashCost minus taxCost. For example, 10.50 with 0.50 tax
         * gives 10.00.
         */
        val actualCashCost: BigDecimal

        init {
            actualCashCost = totalCashCost.subtract(taxCost)
        }
    }
}
