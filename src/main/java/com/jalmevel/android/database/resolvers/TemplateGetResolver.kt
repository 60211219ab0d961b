/*
 * Turns a row of the templates table into a full Template for StorIO, resolving the ids it stores
 * into related objects. mapFromCursor reads the plain columns and decodes the captions and
 * component_uuids lists with DbUtils. It then runs further blocking StorIO queries on the same
 * StorIOSQLite: one caption lookup for each of the three message ids, one viewport list query in
 * getViewportGroup, and one caption lookup per id in getCaptions. All these nested reads happen
 * while the outer cursor sits on the row being mapped, so each row costs several extra queries.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.database.tables.CaptionsTable
import com.jalmevel.android.database.tables.ViewportsTable
import com.jalmevel.android.modules.database.entities.Bleeds
import com.jalmevel.android.objecttypes.templates.CaptionTemplate
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.templates.ViewportGroup
import com.jalmevel.android.objecttypes.templates.ViewportSpec
import com.jalmevel.android.utils.DbUtils

class TemplateGetResolver : DefaultGetResolver<Template>() {
    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): Template {
        // These lists are stored as strings written by DbUtils.convertListToString in
        // TemplatesPutResolver and decoded here with the matching DbUtils call.
        val captionsUuids = DbUtils.convertStringToList(c.getString(c.getColumnIndex("captions")))
        val componentIds = DbUtils.convertStringToList(c.getString(c.getColumnIndex("component_uuids")))
        val message1Uuid = c.getString(c.getColumnIndex("message1"))
        val message2Uuid = c.getString(c.getColumnIndex("message2"))
        val message3Uuid = c.getString(c.getColumnIndex("message3"))
        // Each message lookup is a separate blocking query; a missing caption row gives null for
        // that message.
        val message1 = storIo.get()
                        .`object`(CaptionTemplate::class.java)
                        .withQuery(CaptionsTable.getCaptionByUuid(message1Uuid))
                        .prepare().executeAsBlocking()
        val message2 = storIo.get()
                        .`object`(CaptionTemplate::class.java)
                        .withQuery(CaptionsTable.getCaptionByUuid(message2Uuid))
                        .prepare().executeAsBlocking()
        val message3 = storIo.get()
                        .`object`(CaptionTemplate::class.java)
                        .withQuery(CaptionsTable.getCaptionByUuid(message3Uuid))
                        .prepare().executeAsBlocking()
        val viewportGroup = getViewportGroup(storIo, c)
        val uuid = c.getString(c.getColumnIndex("uuid"))
        val groupUuid = c.getString(c.getColumnIndex("group_uuid"))
        val sortOrder = c.getInt(c.getColumnIndex("sort_order"))
        val viewportGroupUuid = c.getString(c.getColumnIndex("viewport"))
        val handle = c.getString(c.getColumnIndex("handle"))
        val name = c.getString(c.getColumnIndex("name"))
        val thumbUrl = c.getString(c.getColumnIndex("thumb_image_url"))
        // Booleans are stored as integers, so any value above zero counts as true.
        val isActive = c.getInt(c.getColumnIndex("active")) > 0
        val isFullDownloaded = c.getInt(c.getColumnIndex("is_full_image_downloaded")) > 0
        val isThumbDownloaded = c.getInt(c.getColumnIndex("is_thumb_image_downloaded")) > 0
        val fullImageUrl = c.getString(c.getColumnIndex("full_image_url"))
        val stampUuid = c.getString(c.getColumnIndex("stamp_uuid"))
        val captionsTemplatesList = getCaptions(storIo, captionsUuids)
        // Bleeds are not read from the row; every template built here gets Bleeds(0.0, 0.0).
        // Arguments are positional and must follow the Template constructor's order.
        return Template(
                uuid,
                name,
                fullImageUrl,
                thumbUrl,
                isActive,
                groupUuid,
                sortOrder,
                viewportGroupUuid,
                message1Uuid,
                message2Uuid,
                message3Uuid,
                captionsUuids,
                stampUuid,
                handle,
                componentIds,
                Bleeds(0.0, 0.0),
                viewportGroup,
                isFullDownloaded,
                isThumbDownloaded,
                captionsTemplatesList,
                message1, message2, message3)
    }

    /**
     * Reads the viewport group uuid from the current row and loads all ViewportSpec rows for it. A
     * null result becomes an empty list, so the returned ViewportGroup is never built from null.
     */
    private fun getViewportGroup(storIo: StorIOSQLite, c: Cursor): ViewportGroup {
        val viewportGroupUuid = c.getString(c.getColumnIndex("viewport"))
        val viewportsList = storIo.get()
                .listOfObjects(ViewportSpec::class.java)
                .withQuery(ViewportsTable.getViewportsByGroupQuery(viewportGroupUuid))
                .prepare().executeAsBlocking() ?: emptyList()

        return ViewportGroup(viewportsList)
    }

    /**
     * Looks up each caption uuid in order and keeps only those found, so the result can be shorter
     * than the input: for [a, b, c] where b has no row, it returns [A, C]. A null or empty list
     * returns an empty list without running any query.
     */
    private fun getCaptions(storIo: StorIOSQLite, captionsUuids: List<String>?): List<CaptionTemplate> {
        if (captionsUuids != null && captionsUuids.isNotEmpty()) {
            val captionTemplates: MutableList<CaptionTemplate> = ArrayList()
            for (uuid in captionsUuids) {
                val captionTemplate = storIo.get()
                        .`object`(CaptionTemplate::class.java)
                        .withQuery(CaptionsTable.getCaptionByUuid(uuid))
                        .prepare().executeAsBlocking()
                if (captionTemplate != null) {
                    captionTemplates.add(captionTemplate)
                }
            }
            return captionTemplates
        }
        return emptyList()
    }
}
