/*
 * Sealed state type whose only variant holds three mutable strings, each empty by default.
 */
package com.jalmevel.android.ui.paywall.pre_checkout_selection

sealed class PreCheckoutSelectionUiState {

    data class UiState(
        var cardAmount: String = "",
        var cardPrice: String = "",
        var productPrice: String = ""
    ) : PreCheckoutSelectionUiState()

}
