/*
 * Removes a contextual up-sell according to its type, first undoing any order state that type had
 * set. A scheduled flower delivery resets the order-wide postage date. A shipment method saves a
 * null selection. A gift goes to askAndRemoveGift, which decides the removal itself, and every
 * other type is removed directly.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

internal class `ProductFlowCheckoutViewModel$handleOnContextualUpSellRemoveTapped$1`(
    private val contextualUpSellData: UpSellData,
    private val model: ProductFlowCheckoutViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (contextualUpSellData.type) {
            is UpSellType.ScheduledFlowerDelivery -> {
                // Clear the scheduled postage date before removing the up-sell
                model.updateOrderWidePostageDateAwait(0L)
                model.handleOnContextualUpSellRemoved(contextualUpSellData)
            }
            is UpSellType.ShipmentMethod -> {
                // await suspends until the Rx action finishes, so the up-sell is removed only
                // after the null selection is saved; if the action fails, the error is thrown and
                // removal is skipped.
                model.saveSelectedShipmentMethodUseCase.getAction(null).await()
                model.handleOnContextualUpSellRemoved(contextualUpSellData)
            }
            is UpSellType.Gift -> model.askAndRemoveGift(contextualUpSellData)
            else -> model.handleOnContextualUpSellRemoved(contextualUpSellData)
        }
    }
}
