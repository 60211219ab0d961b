/*
 * States published for the nested panels screen: Loading while panels are awaited, then Success
 * with a title and nested panels.
 */
package com.jalmevel.android.ui.nested_panels

import com.jalmevel.android.objecttypes.homescreen.Panel

/**
 * Nested panels UI states
 */
sealed class NestedPanelsUiViewState {
    object Loading : NestedPanelsUiViewState()

    data class Success(
        val title: String = "",
        val panels: List<Panel> = emptyList()
    ) : NestedPanelsUiViewState()
}
