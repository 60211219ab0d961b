/*
 * Clears the in-progress flag and resets the processing flags and button text of the current view
 * state. It returns null when no state exists, otherwise Unit.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

class PayThroughStripeDismissAction(
    private val viewModel: MembershipPaywallViewModel
) : () -> Unit? {

    override fun invoke(): Unit? {
        viewModel.processInProgress = false
        return viewModel.currentViewState()?.let { existingState ->
            viewModel.updateViewState(
                existingState.copy(
                    isProcessingTransaction = false,
                    confirmButtonText = viewModel.dismissText,
                    isWaitingForBackEndResponse = false
                )
            )
            Unit
        }
    }
}
