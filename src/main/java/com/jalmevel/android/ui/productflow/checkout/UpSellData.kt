/*
 * Describes one checkout up-sell offer: its UpSellType, name, optional handle, consumable id,
 * credit price, cash cost and the UI blocks to show; since every field has a default, UpSellData()
 * is a DefaultUpSell with no blocks.
 */
package com.jalmevel.android.ui.productflow.checkout

import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase
import java.io.Serializable

data class UpSellData(
    val type: UpSellType = UpSellType.DefaultUpSell,
    val name: String = "",
    val upSellHandle: String? = null,
    val consumableUuid: String = "",
    val requiredCredits: Int = 0,
    val blockUi: List<UiData> = emptyList(),
    val cashCostData: CostCalculationUseCase.CashCostData = CostCalculationUseCase.CashCostData()
) : Serializable {
    /**
     * Display fields are var, so a block can be filled in after construction; no subclass passes
     * backgroundTintHex, so it stays null for all of them.
     */
    sealed class UiData(
        var title: String = "",
        var subtitle: String = "",
        var iconImageResource: Int = 0,
        var iconImageUrl: String = "",
        var backgroundResource: Int = 0,
        var ctaText: String = "",
        var infoText: String = "",
        var infoIconImageResource: Int = 0,
        val backgroundTintHex: String? = null
    ) : Serializable {
        class Recipients : UiData()
        class AboutYourOrder : UiData()
        class PostageInfo : UiData()
        class OrderSummary : UiData()
        data class PostageUpSell(
            val scheduledFlowerDeliveryDateMillis: Long = -1
        ) : UiData()
    }
}
