package com.jalmevel.android.ui.productflow.checkout.viewmodel

import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent

import kotlinx.coroutines.CoroutineScope

internal class `ProductFlowCheckoutViewModel$postAction$3$1`(
    private val model: ProductFlowCheckoutViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope is unused; the only effect is sending the membership paywall event.
        model.sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartMembershipPaywall())
    }
}
