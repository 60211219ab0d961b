/*
 * Works out the cash price of topping up the credits an order is short of. It loads the order by
 * UUID, asks the account repository to quote a top-up of the required credits for that order's
 * product type, and returns the incoming NotEnoughCreditsResult with the cash figures attached.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase.CashCostData
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase.CostCalculationResult
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

class TopUpCalculationUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<TopUpCalculationUseCase.Params, CostCalculationResult> {

    data class Params(
        val orderUuid: String,
        val data: CostCalculationResult.NotEnoughCreditsResult
    )

    /**
     * The order lookup must finish first, because the quote needs the order's product type UUID.
     * The credit count comes straight from the incoming result.
     */
    override fun getAction(params: Params): Single<CostCalculationResult> {
        return orderRepositoryRefactored.getOrderByUuid(params.orderUuid).toSingle()
            .flatMap { orderEntity ->
                accountRepositoryRefactored.calculateTopUpCostForProduct(
                    credits = params.data.requiredCreditsToBuy,
                    productUuid = orderEntity.orderProductTypeUuid
                ).map { topUpResponse ->
                    val cashData = if (topUpResponse is Data.Success) {
                        // Any missing figure, whether a null topUp or a null field, becomes zero.
                        // For example, a top-up with monetaryCost 12.50 and no taxCost gives a
                        // total of 12.50 and tax of 0. The third, positional argument is
                        // originalCost.
                        CashCostData(
                            totalCashCost = topUpResponse.result.topUp?.monetaryCost ?: BigDecimal.ZERO,
                            taxCost = topUpResponse.result.topUp?.taxCost ?: BigDecimal.ZERO,
                            topUpResponse.result.topUp?.originalCost ?: BigDecimal.ZERO
                        )
                    } else {
                        // A non-success response gives a default CashCostData, so the Single still
                        // emits instead of failing.
                        CashCostData()
                    }
                    // copy keeps every other field of the NotEnoughCreditsResult and replaces only
                    // the cash data.
                    params.data.copy(cashCostData = cashData)
                }
            }
    }
}
