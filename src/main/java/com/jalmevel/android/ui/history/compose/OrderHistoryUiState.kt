package com.jalmevel.android.ui.history.compose

import com.jalmevel.android.core.base.viewmodel.UiState

/**
 * Orders screen state for the Compose orders UI.
 *
 * - isLoading true = orders are being loaded
 * - multiShipment null until known.
 */
data class OrderHistoryUiState(
    val isLoading: Boolean,
    val multiShipment: Boolean?,
) : UiState {

    companion object {
        /**
         * Starts as loading because this state exists before any orders arrive; null multiShipment
         * keeps "unknown" distinct from false.
         */
        fun initial(): OrderHistoryUiState {
            return OrderHistoryUiState(
                isLoading = true,
                multiShipment = null,
            )
        }
    }
}
