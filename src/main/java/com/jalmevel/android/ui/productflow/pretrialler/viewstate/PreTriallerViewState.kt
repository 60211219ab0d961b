/*
 * Declares one view state, SetUiData, which carries the formatted price data built by the view
 * model.
 */
package com.jalmevel.android.ui.productflow.pretrialler.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.pretrialler.view.PreTriallerUiData

sealed class PreTriallerViewState : ViewState {
    data class SetUiData(val preTriallerUiData: PreTriallerUiData) : PreTriallerViewState()
}
