/*
 * Updates the checkout's selected address UUIDs, asks the add-order-addresses use case to apply
 * them, and refreshes the order summary block on the main dispatcher only when the use case
 * returns true.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateSelectedAddressesAction(
    private val selectedAddresses: Set<String>,
    private val model: ProductFlowCheckoutViewModel,
) {
    suspend operator fun invoke() {
        val addressesCoroutinesParams =
            AddOrderAddressesCoroutinesUseCase.Params(selectedAddresses)

        // Set before the use case runs, and restored to the previous addresses when the use case
        // reports failure.
        val previousAddressesUuids = model.selectedAddressesUuids
        model.selectedAddressesUuids = selectedAddresses

        val success =
            model.addOrderAddressesCoroutinesUseCase.getAction(
                addressesCoroutinesParams
            )

        if (success) {
            // Assigned again after the suspend call, so any change made to selectedAddressesUuids
            // while the use case ran is overwritten.
            model.selectedAddressesUuids = selectedAddresses
            // Only updateOrderSummaryBlock is moved to Dispatchers.Main; the use case call above
            // runs on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                model.updateOrderSummaryBlock()
            }
        } else {
            model.selectedAddressesUuids = previousAddressesUuids
        }
    }
}
