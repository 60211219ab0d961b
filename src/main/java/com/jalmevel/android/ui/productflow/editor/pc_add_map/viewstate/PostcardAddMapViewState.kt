/*
 * Defines two states a view can receive from this screen, one carrying map data and one carrying a
 * list of special places.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.objecttypes.specialplaces.SpecialPlaceUiData
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.MapUiData

sealed class PostcardAddMapViewState : ViewState {

    data class SetMapData(val mapData: MapUiData) : PostcardAddMapViewState()

    /**
     * Built with no argument, it holds an empty list, so no special places are given.
     */
    data class SetSpecialPlaces(val specialPlaces: List<SpecialPlaceUiData> = mutableListOf()) : PostcardAddMapViewState()
}
