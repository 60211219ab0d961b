/*
 * Models the order-history screen states as a sealed class, so a when expression over it can cover
 * every case without an else.
 */
package com.jalmevel.android.ui.history.orders

import com.jalmevel.android.objecttypes.products.Order2

sealed class HistoryUIState {
    object SwipeRefresh : HistoryUIState()
    object Loading : HistoryUIState()
    object ReachedEnd : HistoryUIState()
    /**
     * Defaults to an empty list with reachedEnd true.
     */
    data class Success(val data: MutableList<Order2> = mutableListOf(), val reachedEnd: Boolean = true) : HistoryUIState()
    data class Failure(val exception: Throwable? = null) : HistoryUIState()
}
