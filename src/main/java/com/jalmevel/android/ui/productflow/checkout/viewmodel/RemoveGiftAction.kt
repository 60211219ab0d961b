/*
 * Removes a contextual up-sell gift from checkout, then passes 0L to the order-wide postage date
 * update, updates the view model, shows a gift-removed dialog, sends a coordinator param, logs
 * analytics and refreshes the UI.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

import com.jalmevel.android.ui.gifting.navigation.GiftingInvokeSource
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import kotlinx.coroutines.rx2.await

internal class RemoveGiftAction(
    private val contextualUpSellData: UpSellData,
    private val model: ProductFlowCheckoutViewModel,
    private val invokeSource: GiftingInvokeSource,
) {

    suspend operator fun invoke() {
        // With no upSellHandle, the action returns at once and none of the later steps run.
        val upSellHandle = contextualUpSellData.upSellHandle ?: return
        // await suspends until the Rx action completes and rethrows its error, so a failed removal
        // skips every later step.
        model.removeGiftUseCase
            .getAction(upSellHandle)
            .await()

        model.updateOrderWidePostageDateAwait(0L)
        model.handleOnContextualUpSellRemoved(contextualUpSellData)
        model.sendCoordinatorEvent(
            ProductFlowCoordinatorEvent.ShowDialog(
                model.formatter.getGiftRemovedDialogData(
                    contextualUpSellData.name
                )
            )
        )
        model.sendCoordinatorEvent(ProductFlowCoordinatorEvent.SetCoordinatorParam(true))
        model.giftsAnalyticsInteractor.checkoutRemoveGift(invokeSource)
        model.notifyUiForAddedUpSell()
    }

}
