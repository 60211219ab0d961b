/*
 * Turns a network viewport spec into the database row for one viewport, with the same field values
 * as ApiViewportSpecToViewportSpecMapper produces.
 */
package com.jalmevel.android.repositories.mapper.templates

import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.modules.network.data.entities.template.ApiViewportSpec
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiViewportSpecToViewportEntityMapper :
    DataMapper<ApiViewportSpec, ViewPortEntity> {
    /**
     * The arguments are positional, so their order must match ViewPortEntity's constructor; a null
     * uuid or groupUuid becomes an empty string.
     */
    override fun map(data: ApiViewportSpec) =
        ViewPortEntity(data.uuid ?: "",
            data.groupUuid ?: "",
            data.isLandscape,
            data.left,
            data.top,
            data.right,
            data.bottom)
}
