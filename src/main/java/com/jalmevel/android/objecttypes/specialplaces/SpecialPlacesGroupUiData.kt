package com.jalmevel.android.objecttypes.specialplaces

import java.io.Serializable

/**
 * this is the POJO used to display SpecialPlacesGroups in a gui.
 */
data class SpecialPlacesGroupUiData(val uuid: String, val handle: String, val specialPlaces: List<SpecialPlaceUiData>, val name: String) : Serializable
