/*
 * Converts an image row into viewport image UI data, turning a null order UUID into an empty
 * string and a null URI into a URI parsed from an empty string. The row itself is kept in the UI
 * data so the reverse mapper can copy its other fields back.
 */
package com.jalmevel.android.repositories.mapper

import android.net.Uri

import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.views.image_editor.ViewPortImageUiData

object ViewPortImageDbToUiMapper : DataMapper<ImageEntity, ViewPortImageUiData> {

    override fun map(obj: ImageEntity) = ViewPortImageUiData(
        uuid = obj.uuid,
        orderUuid = obj.orderUuid ?: "",
        position = obj.position,
        uri = Uri.parse(obj.uri ?: ""),
        matrix = obj.matrix,
        filterHandle = obj.filterHandle,
        entity = obj
    )

}
