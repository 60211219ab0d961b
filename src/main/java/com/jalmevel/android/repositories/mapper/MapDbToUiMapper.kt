/*
 * Turns a stored postcard map payload into map-screen UI data, replacing missing values with
 * defaults.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.MapUiData

object MapDbToUiMapper : DataMapper<PostcardEntity.MapPayload, MapUiData> {

    /**
     * A missing datetime becomes 0 and a missing url or text becomes an empty string, while the
     * path is passed through unchanged.
     */
    override fun map(obj: PostcardEntity.MapPayload): MapUiData {
        return MapUiData(path = obj.mapPath,
                datetime = (obj.mapDatetime ?: 0).toLong(),
                url = obj.mapUrl ?: "",
                name = obj.mapText ?: "")
    }
}
