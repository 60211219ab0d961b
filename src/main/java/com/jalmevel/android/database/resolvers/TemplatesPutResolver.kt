/*
 * Tells StorIO how to write a Template into the templates table. Updates match the uuid column
 * against template.uuid, and inserts name only the table. mapToContentValues supplies the columns
 * for both, storing list fields as strings that TemplateGetResolver decodes again.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.utils.DbUtils

class TemplatesPutResolver : DefaultPutResolver<Template>() {
    override fun mapToInsertQuery(template: Template): InsertQuery {
        return InsertQuery.builder()
                .table("templates")
                .build()
    }

    override fun mapToUpdateQuery(template: Template): UpdateQuery {
        return UpdateQuery.builder()
                .table("templates")
                .where("uuid = ?")
                .whereArgs(template.uuid)
                .build()
    }

    override fun mapToContentValues(template: Template): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("uuid", template.uuid)
        contentValues.put("group_uuid", template.groupUuid)
        contentValues.put("viewport", template.viewportGroupUuid)
        contentValues.put("sort_order", template.sortOrder)
        contentValues.put("name", template.name)
        contentValues.put("handle", template.handle)
        contentValues.put("active", template.isActive)
        contentValues.put("thumb_image_url", template.thumbUrl)
        contentValues.put("full_image_url", template.fullImageUrl)
        contentValues.put("stamp_uuid", template.stampUuid)
        // Caption and component id lists are turned into single strings with
        // DbUtils.convertListToString, the counterpart of the convertStringToList calls in
        // TemplateGetResolver.
        contentValues.put("captions", DbUtils.convertListToString(template.captionsUuids))
        contentValues.put("component_uuids", DbUtils.convertListToString(template.componentIds))
        // A message id is written only when non-null. On an update a missing key leaves that
        // column's current value in place, and on an insert the column gets its table default.
        if (template.message1Uuid != null) {
            contentValues.put("message1", template.message1Uuid)
        }
        if (template.message2Uuid != null) {
            contentValues.put("message2", template.message2Uuid)
        }
        if (template.message3Uuid != null) {
            contentValues.put("message3", template.message3Uuid)
        }
        return contentValues
    }
}
