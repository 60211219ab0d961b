/*
 * Tells StorIO how to write a TemplateGroup into template_groups. The update query matches rows by
 * the uuid column against uuidApi. The insert query names only the table, because
 * mapToContentValues supplies every column for both operations.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.objecttypes.templates.TemplateGroup

class TemplateGroupPutResolver : DefaultPutResolver<TemplateGroup>() {
    override fun mapToInsertQuery(group: TemplateGroup): InsertQuery {
        return InsertQuery.builder()
                .table("template_groups")
                .build()
    }

    override fun mapToUpdateQuery(group: TemplateGroup): UpdateQuery {
        return UpdateQuery.builder()
                .table("template_groups")
                .where("uuid=?")
                .whereArgs(group.uuidApi)
                .build()
    }

    /**
     * Boolean fields are stored as 1 or 0, which TemplateGroupGetResolver reads back with a
     * greater-than-zero check.
     */
    override fun mapToContentValues(group: TemplateGroup): ContentValues {
        val cv = ContentValues()
        cv.put("thumb_image_url", group.thumbImageUrl)
        cv.put("name", group.name)
        cv.put("handle", group.handle)
        cv.put("active", group.isActive)
        cv.put("is_default", group.isDefault)
        cv.put("uuid", group.uuidApi)
        cv.put("s3_id", group.s3Uuid)
        cv.put("sort_order", group.sortOrder)
        cv.put("templates_ids", group.templatesIds)
        return cv
    }

}
