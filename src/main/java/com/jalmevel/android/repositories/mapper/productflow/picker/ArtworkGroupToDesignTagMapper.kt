/*
 * Turns a stored artwork group into a picker tag that carries the ids of the artworks it contains.
 */
package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignTagUi

object ArtworkGroupToDesignTagMapper : DataMapper<ArtWorkGroupEntity, DesignTagUi> {
    override fun map(obj: ArtWorkGroupEntity): DesignTagUi {
        // Removes every "Premium - " text from the name, so "Premium - Birthday" shows as
        // "Birthday", and a null name becomes empty.
        val name = obj.name.orEmpty().replace("Premium - ", "")
        return DesignTagUi(
            uuid = obj.uuid,
            name = name,
            imageUrl = obj.thumbnailUrl,
            designUuids = obj.artworkIds
        )
    }
}
