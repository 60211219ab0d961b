/*
 * Suspending block that tells the flow coordinator to start the membership paywall, creating a new
 * event on each run.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent

import kotlinx.coroutines.CoroutineScope

internal class `ProductFlowCheckoutViewModel$handleOnAddSomethingSelected$1$1`(
    private val model: ProductFlowCheckoutViewModel
) {
    /**
     * The scope argument is accepted but not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartMembershipPaywall())
    }
}
