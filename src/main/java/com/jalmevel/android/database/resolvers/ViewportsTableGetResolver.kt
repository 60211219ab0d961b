/*
 * Rebuilds a ViewportSpec from one row of the viewports table, reading its uuid, group uuid,
 * orientation flag and four edge coordinates as floats. Unlike the theme resolvers, it issues no
 * further queries.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.objecttypes.templates.ViewportSpec

class ViewportsTableGetResolver : DefaultGetResolver<ViewportSpec>() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): ViewportSpec {
        val uuid = cursor.getString(cursor.getColumnIndex("uuid"))
        val groupUuid = cursor.getString(cursor.getColumnIndex("group_uuid"))
        // Any positive stored value counts as landscape. For example, 1 reads as true and 0 reads
        // as false.
        val isLandscape = cursor.getInt(cursor.getColumnIndex("is_landscape")) > 0
        val left = cursor.getFloat(cursor.getColumnIndex("left"))
        val top = cursor.getFloat(cursor.getColumnIndex("top"))
        val right = cursor.getFloat(cursor.getColumnIndex("right"))
        val bottom = cursor.getFloat(cursor.getColumnIndex("bottom"))
        val viewportSpec = ViewportSpec(uuid = uuid,
                groupUuid = groupUuid,
                isLandscape = isLandscape,
                left = left,
                top = top,
                right = right,
                bottom = bottom)
        return viewportSpec
    }
}
