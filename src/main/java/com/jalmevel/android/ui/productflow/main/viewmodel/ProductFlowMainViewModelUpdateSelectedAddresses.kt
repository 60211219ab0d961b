/*
 * Passes the selected address identifiers to the addresses use case and invokes the listener only
 * when the suspending action returns true.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase

internal suspend fun ProductFlowMainViewModel.updateSelectedAddresses(
    selectedAddresses: Set<String>,
    listener: () -> Unit,
) {
    if (addOrderAddressesCoroutinesUseCase.getAction(AddOrderAddressesCoroutinesUseCase.Params(selectedAddresses))) {
        listener()
    }
}
