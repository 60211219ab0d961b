/*
 * Converts a network viewport group into the app's ViewportGroup by passing the landscape and
 * portrait lists through one shared spec mapper, which turns null uuid or groupUuid values into
 * empty strings.
 */
package com.jalmevel.android.repositories.mapper.templates

import com.jalmevel.android.modules.network.data.entities.template.ApiViewportGroup
import com.jalmevel.android.objecttypes.templates.ViewportGroup
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiViewportGroupToViewportGroupMapper : DataMapper <ApiViewportGroup, ViewportGroup> {

    val mapper = ApiViewportSpecToViewportSpecMapper()
    override fun map(data: ApiViewportGroup): ViewportGroup {
        // toMutableList makes a new mutable list for each orientation before both are handed to
        // ViewportGroup.
        val landscape = mapper.mapList(data.landscape).toMutableList()
        val portrait = mapper.mapList(data.portrait).toMutableList()
        return ViewportGroup(landscape = landscape, portrait = portrait)
    }
}
