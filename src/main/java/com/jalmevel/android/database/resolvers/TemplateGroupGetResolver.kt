/*
 * Maps one template_groups row to a TemplateGroup for StorIO, reading each column by name. Integer
 * flag columns become true when greater than zero, and templates_ids is passed through as the
 * stored string without being split.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.objecttypes.templates.TemplateGroup

class TemplateGroupGetResolver : DefaultGetResolver<TemplateGroup>() {
    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): TemplateGroup {
        val uuid = c.getString(c.getColumnIndex("uuid"))
        val s3Uuid = c.getString(c.getColumnIndex("s3_id"))
        val name = c.getString(c.getColumnIndex("name"))
        val handle = c.getString(c.getColumnIndex("handle"))
        val templateIds = c.getString(c.getColumnIndex("templates_ids"))
        val thumbUrl = c.getString(c.getColumnIndex("thumb_image_url"))
        val isThumbDownloaded = c.getInt(c.getColumnIndex("is_thumb_downloaded")) > 0
        val isDefault = c.getInt(c.getColumnIndex("is_default")) > 0
        val sortOrder = c.getInt(c.getColumnIndex("sort_order"))
        val active = c.getInt(c.getColumnIndex("active")) > 0
        // The first nine arguments are positional and must follow the TemplateGroup constructor's
        // order; templatesIds is passed by name.
        return TemplateGroup(s3Uuid, handle, name, thumbUrl, isDefault, sortOrder, active, uuid, isThumbDownloaded, templatesIds = templateIds)
    }
}
