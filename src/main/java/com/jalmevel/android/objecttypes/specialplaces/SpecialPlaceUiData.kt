/*
 * Holds the display data for one special place, with a mutable selection flag.
 */
package com.jalmevel.android.objecttypes.specialplaces

import java.io.Serializable

data class SpecialPlaceUiData(
        val uuid: String,
        val handle: String,
        val name: String,
        val mapUrl: String,
        var isSelected: Boolean = false
) : Serializable
