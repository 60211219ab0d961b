/*
 * Holds the orders screen state: a loading flag, an optional paged stream of orders, a pending
 * event and an optional dialog.
 */
package com.jalmevel.android.ui.history.compose.orders

import androidx.paging.PagingData

import com.jalmevel.android.core.base.viewmodel.UiState
import com.jalmevel.android.core.views.DialogData

import kotlinx.coroutines.flow.Flow

/**
 * Represents the UI state of the orders screen.
 */
data class OrdersUiState(
    val isLoading: Boolean,
    val data: Flow<PagingData<OrderUi>>?,
    val event: OrdersUiEvent?,
    val dialogData: DialogData? = null
) : UiState {
    companion object {
        /**
         * Starts out loading, with no stream or event yet; dialogData keeps its null default.
         */
        fun initial() = OrdersUiState(isLoading = true, data = null, event = null)
    }
}
