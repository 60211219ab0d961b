package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase.CashCostData
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase.CostCalculationResult.EnoughCreditsResult
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase.CostCalculationResult.NotEnoughCreditsResult
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** Checkout shows and charges the total and the credits left that these results work out. */
class CostCalculationResultTest {

    private fun upsell(type: UpSellType, cash: String, credits: Int = 0) =
        UpSellData(type = type, requiredCredits = credits, cashCostData = CashCostData(totalCashCost = BigDecimal(cash)))

    @Test
    fun cashTotalCountsUpsellsAndACreditPackOnce() {
        val pack = upsell(UpSellType.Credits, "8.00", credits = 5)
        val shipping = upsell(UpSellType.ShipmentMethod(), "2.00", credits = 4)

        // Paid in credits: only the upsells cost cash.
        val enough = EnoughCreditsResult(10, 6, 0, 1, mutableListOf(pack, shipping), 0f)
        assertEquals(0, BigDecimal("10.00").compareTo(enough.totalCost))

        // A credit pack dearer than the order's cash cost replaces it ...
        val cheapOrder = NotEnoughCreditsResult(1, 4, 1, CashCostData(BigDecimal("5.00")), mutableListOf(pack, shipping), 0f)
        assertEquals(BigDecimal("10.00"), cheapOrder.totalCost)
        // ... a cheaper one is not added on top of it; the sum is rounded half up to pence.
        val dearOrder = NotEnoughCreditsResult(1, 4, 1, CashCostData(BigDecimal("12.005")), mutableListOf(pack, shipping), 0f)
        assertEquals(BigDecimal("14.01"), dearOrder.totalCost)
        // Without a pack the whole cash cost is charged.
        val noPack = NotEnoughCreditsResult(1, 4, 1, CashCostData(BigDecimal("5.00")), mutableListOf(shipping), 0f)
        assertEquals(BigDecimal("7.00"), noPack.totalCost)
    }

    @Test
    fun creditsLeftCountOnlyCreditPacks() {
        val pack = upsell(UpSellType.Credits, "8.00", credits = 5)
        val shipping = upsell(UpSellType.ShipmentMethod(), "2.00", credits = 4)
        val result = NotEnoughCreditsResult(1, 4, 1, CashCostData(BigDecimal("5.00")), mutableListOf(pack, shipping), 0f)
        assertEquals(3, result.requiredCreditsToBuy)
        assertEquals(2, result.creditsLeftAfterOrder)
    }
}
