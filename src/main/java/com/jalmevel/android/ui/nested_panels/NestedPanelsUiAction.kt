/*
 * Events the nested panels view model sends to the view: an info URL to open or a tapped panel.
 */
package com.jalmevel.android.ui.nested_panels

import com.jalmevel.android.objecttypes.homescreen.Panel

/**
 * Nested panels view actions
 */
sealed class NestedPanelsUiAction {
    data class IntroClicked(val url: String) : NestedPanelsUiAction()
    data class PanelClicked(val panel: Panel) : NestedPanelsUiAction()
}
