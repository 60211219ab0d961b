package com.jalmevel.android.repositories.mapper.templates

import com.jalmevel.android.modules.network.data.entities.template.ApiViewportSpec
import com.jalmevel.android.objecttypes.templates.ViewportSpec
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiViewportSpecToViewportSpecMapper : DataMapper <ApiViewportSpec, ViewportSpec> {

    override fun map(data: ApiViewportSpec): ViewportSpec {
        // A null uuid or groupUuid becomes an empty string; isLandscape and the edges are copied
        // as given.
        return ViewportSpec(
            uuid = data.uuid ?: "",
            groupUuid = data.groupUuid ?: "",
            isLandscape = data.isLandscape,
            left = data.left,
            top = data.top,
            right = data.right,
            bottom = data.bottom
        )
    }
}
