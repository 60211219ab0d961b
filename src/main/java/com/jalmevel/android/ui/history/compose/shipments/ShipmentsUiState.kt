package com.jalmevel.android.ui.history.compose.shipments

import com.jalmevel.android.core.base.viewmodel.UiState

/**
 * Represents the UI state of the shipments screen.
 */
data class ShipmentsUiState(
    val isLoading: Boolean,
    val data: List<ShipmentUi>
) : UiState {
    companion object {
        /**
         * Loading begins with an empty list, not null, until shipments arrive.
         */
        fun initial() = ShipmentsUiState(isLoading = true, data = emptyList())
    }
}
