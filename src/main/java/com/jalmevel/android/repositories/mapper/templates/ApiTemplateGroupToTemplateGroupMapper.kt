/*
 * Maps a network template group to a TemplateGroup, copying its identity, display and ordering
 * fields and its list of template ids.
 */
package com.jalmevel.android.repositories.mapper.templates

import com.jalmevel.android.modules.network.data.entities.template.ApiTemplateGroup
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiTemplateGroupToTemplateGroupMapper : DataMapper<ApiTemplateGroup, TemplateGroup> {
    /**
     * The three positional values after isActive are not taken from the network data: they are
     * always an empty string, false and an empty list.
     */
    override fun map(data: ApiTemplateGroup) = TemplateGroup(
            data.s3Uuid,
            data.handle,
            data.name,
            data.thumbImageUrl,
            data.isDefault,
            data.sortOrder,
            data.isActive,
            "",
            false,
            emptyList(),
            data.templatesIds
    )
}
