package com.jalmevel.android.ui.productflow.main.viewmodel

import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase

import kotlinx.coroutines.rx2.await

internal suspend fun ProductFlowMainViewModel.handleGiftSelection(gift: GiftUi?) {
    // A null gift skips the use case, so navigation goes straight to the next step.
    val result = gift?.let {
        addSelectedGiftUseCase.getAction(AddSelectedGiftUseCase.Params(it)).await()
    }
    result?.let {
        if (it.removedTrackedDeliveryDialogData != null) {
            // Tracked delivery was removed: show the dialog before moving on
            sendCoordinatorEvent(
                ProductFlowCoordinatorEvent.ShowDialog(it.removedTrackedDeliveryDialogData) {
                    // Dialog tapped. Proceed to the next step.
                    sendCoordinatorEvent(GlobalCoordinatorEvent.OnNextClicked)
                }
            )
            // Returning here keeps OnNextClicked from firing twice; the dialog callback sends it
            // instead.
            return
        }
    }

    // Proceed with gift selection and navigation to next.
    sendCoordinatorEvent(GlobalCoordinatorEvent.OnNextClicked)
}
