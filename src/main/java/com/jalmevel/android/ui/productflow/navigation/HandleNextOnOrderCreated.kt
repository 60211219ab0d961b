/*
 * Calls handleNext on the coordinator only when the OnOrderCreated event marks the order as
 * existing, and otherwise does nothing.
 */
package com.jalmevel.android.ui.productflow.navigation

class HandleNextOnOrderCreated(
    private val event: Any,
    private val coordinator: ProductFlowCoordinator,
) : () -> Unit {
    override fun invoke() {
        val createdEvent = event as ProductFlowCoordinatorEvent.OnOrderCreated
        if (createdEvent.isExisting) {
            coordinator.handleNext()
        }
    }
}
