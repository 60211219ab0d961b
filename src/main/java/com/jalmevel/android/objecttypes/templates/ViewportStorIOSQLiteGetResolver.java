/*
 * Builds a Viewport from the cursor's current row, looking each column up by name, so the cursor
 * must contain every column read here.
 */
package com.jalmevel.android.objecttypes.templates;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class ViewportStorIOSQLiteGetResolver extends DefaultGetResolver<Viewport> {
    @Override
    @NonNull
    public Viewport mapFromCursor(@NonNull Cursor cursor) {
        Viewport object = new Viewport();

        object.top = cursor.getFloat(cursor.getColumnIndex("top"));
        object.left = cursor.getFloat(cursor.getColumnIndex("left"));
        // Only a stored 1 becomes true; 0 or any other integer reads as false.
        object.isLandscape = cursor.getInt(cursor.getColumnIndex("is_landscape")) == 1;
        object.bottom = cursor.getFloat(cursor.getColumnIndex("bottom"));
        object.groupUuid = cursor.getString(cursor.getColumnIndex("group_uuid"));
        // A NULL _id is left as null instead of being read as 0 by getLong.
        if (!cursor.isNull(cursor.getColumnIndex("_id"))) {
            object.id = cursor.getLong(cursor.getColumnIndex("_id"));
        }
        object.right = cursor.getFloat(cursor.getColumnIndex("right"));
        object.uuid = cursor.getString(cursor.getColumnIndex("uuid"));
        return object;
    }
}
