/*
 * Turns a stored special place into its UI model, using the payload image URL as the map URL or an
 * empty string when it is absent.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.SpecialPlaceEntity
import com.jalmevel.android.objecttypes.specialplaces.SpecialPlaceUiData

object SpecialPlacesDbToUiMapper : DataMapper<SpecialPlaceEntity, SpecialPlaceUiData> {
    override fun map(obj: SpecialPlaceEntity) = SpecialPlaceUiData(
        uuid = obj.uuid,
        handle = obj.handle,
        name = obj.name,
        mapUrl = obj.payload?.imageUrl.orEmpty()
    )
}
