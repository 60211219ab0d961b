/*
 * Sealed set of view states for the product flow screen: a title update and a done-control
 * visibility toggle.
 */
package com.jalmevel.android.ui.productflow

import com.jalmevel.android.core.viewstate.ViewState

sealed class ProductFlowViewState : ViewState {
    data class ProductFlowUiState(val title: String) : ProductFlowViewState()
    data class SetDoneVisibility(val visible: Boolean) : ProductFlowViewState()
}
