/*
 * Resets send-to-self for new orders in the address repository, logs draft creation with the
 * coordinator's product and group handles, then runs the follow-up.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class ResetSendToSelfThenCreateDraft(private val coordinator: ProductFlowCoordinator,
                                              val toDoNext: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        coordinator.addressRepository.resetSendToSelfNewOrder()
        coordinator.analyticsInteractor.createDraft(coordinator.productHandle, coordinator.productGroupHandle)
        toDoNext?.invoke()
    }
}
