/*
 * Models the history tab's screen states as a sealed hierarchy, so a when over them can cover
 * every case without an else branch.
 */
package com.jalmevel.android.ui.history.history_tab

sealed class UiState {
    data class InProgress(val show: Boolean) : UiState()

    object Loading : UiState()

    data class HistoryData(
        val reachedEnd: Boolean = false,
        val addOperation: Boolean = false,
        val scrollToTop: Boolean = false,
        val data: MutableList<HistoryProductOrderUiData> = mutableListOf()
    ) : UiState()

    object EmptyState : UiState()
}
