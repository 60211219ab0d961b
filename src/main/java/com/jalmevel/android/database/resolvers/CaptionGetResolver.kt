/*
 * Builds a CaptionTemplate from a caption row. For each of the row's image and text viewport ids,
 * it also runs a nested blocking StorIO query for the ViewportSpec rows of that group. Each mapped
 * row can therefore cause up to two extra queries on the same StorIOSQLite, on the caller's
 * thread.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.database.tables.ViewportsTable
import com.jalmevel.android.objecttypes.templates.CaptionTemplate
import com.jalmevel.android.objecttypes.templates.ViewportGroup
import com.jalmevel.android.objecttypes.templates.ViewportSpec

class CaptionGetResolver : DefaultGetResolver<CaptionTemplate>() {

    /**
     * An empty id means no viewport and returns null without querying. An id with no matching rows
     * still gives a ViewportGroup over an empty list, because the elvis operator guards a null
     * result.
     */
    private fun getViewportGroup (storIo: StorIOSQLite, uuid: String) : ViewportGroup? {
        if (uuid.isEmpty()) {
            return null
        }

        return ViewportGroup(storIo.get().listOfObjects(ViewportSpec::class.java)
                .withQuery(ViewportsTable.getViewportsByGroupQuery(uuid))
                .prepare()
                .executeAsBlocking() ?: emptyList())
    }

    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): CaptionTemplate {
        val isImageRequired = c.getInt(c.getColumnIndex("is_image_required")) > 0
        // Null viewport and text columns become empty strings, so getViewportGroup always gets a
        // non-null id and skips the query for them.
        val imageViewport = c.getString(c.getColumnIndex("image_viewport")) ?: ""
        val textViewport = c.getString(c.getColumnIndex("text_viewport")) ?: ""
        val text = c.getString(c.getColumnIndex("text")) ?: ""

        // The arguments are positional and must follow the constructor's parameter order, with the
        // image viewport before the text viewport in both the id pair and the group pair.
        val captionTemplate = CaptionTemplate(
                c.getString(c.getColumnIndex("uuid")),
                c.getInt(c.getColumnIndex("caption_index")),
                text,
                c.getString(c.getColumnIndex("text_color")),
                c.getFloat(c.getColumnIndex("text_size")),
                c.getString(c.getColumnIndex("font_id")),
                imageViewport,
                textViewport,
                getViewportGroup(storIo, imageViewport),
                getViewportGroup(storIo, textViewport),
                isImageRequired)

        return captionTemplate
    }
}
