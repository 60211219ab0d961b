package com.jalmevel.android.ui.controls

import androidx.annotation.StringRes

interface ControlsView {

    fun setControls(controls:List<ControlButtonModel>)

    /**
     * The description may be null as well as the empty default.
     */
    fun setTextDescription(description: String? = "")

    fun showTextDescription(show: Boolean, description: String? = "")

    fun setControlsViewState(switchToState: ControlsViewState, switchFromState: ControlsViewState)

    fun setMainButtonText(@StringRes stringResId: Int)

    fun getCurrentProductType():String
}
