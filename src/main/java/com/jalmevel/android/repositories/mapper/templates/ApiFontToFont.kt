/*
 * Maps a network font to a database font entity. A missing name or url becomes an empty string,
 * and the third constructor argument is always false.
 */
package com.jalmevel.android.repositories.mapper.templates

import com.jalmevel.android.modules.database.entities.FontEntity
import com.jalmevel.android.modules.network.data.entities.template.ApiFont
import com.jalmevel.android.repositories.mapper.DataMapper

object ApiFontToFont : DataMapper<ApiFont, FontEntity> {

    override fun map(data: ApiFont) = FontEntity(
            data.name ?: "",
            data.url ?: "",
            false
    )
}
