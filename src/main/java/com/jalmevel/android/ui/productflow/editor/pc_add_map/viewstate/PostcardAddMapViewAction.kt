/*
 * Actions the add-map dialog sends to PostcardAddMapViewModel.postAction. Three data classes carry
 * a new place, a special place or a datetime, and five objects signal button taps or requests to
 * open a picker. An UpdateMapData built with all defaults has coordinates 0.0f, 0.0f.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PostcardAddMapViewAction : ViewAction {
    data class UpdateSpecialPlaceMap(val name: String = "", val url: String = "") : PostcardAddMapViewAction()
    data class UpdateMapData(
        val name: String = "",
        val latitude: Float = 0.0f,
        val longitude: Float = 0.0f
    ) : PostcardAddMapViewAction()
    data class UpdateMapDatetimeData(val datetime: Long = 0L) : PostcardAddMapViewAction()
    object OnDoneButtonClicked : PostcardAddMapViewAction()
    object OnExitButtonClicked : PostcardAddMapViewAction()
    object StartPlacesSearch : PostcardAddMapViewAction()
    object StartDatePicker : PostcardAddMapViewAction()
    object OnRemoveButtonClicked : PostcardAddMapViewAction()
}
