/*
 * Receives the presenter's map-data layout choice and the close request carrying whether a map was
 * added.
 */
package com.jalmevel.android.ui.postcard.location_screen

import com.jalmevel.android.repositories.data.MapData

interface MapLocationView {
    fun noAvailableDataLayout(mapData: MapData)

    fun showAvailableDataLayout(mapData: MapData)

    fun finishActivity(mapAdded: Boolean)

}
