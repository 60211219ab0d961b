/*
 * Turns the cursor's current row of the viewport table into a new ViewportSpec, reading each
 * column by its name.
 */
package com.jalmevel.android.objecttypes.templates;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class ViewportSpecStorIOSQLiteGetResolver extends DefaultGetResolver<ViewportSpec> {

    @NonNull
    @Override
    public ViewportSpec mapFromCursor(@NonNull Cursor cursor) {
        final ViewportSpec object = new ViewportSpec();

        // _id is set only when the column is non-null, so a row without one leaves the object's
        // default id.
        if (!cursor.isNull(cursor.getColumnIndex("_id"))) {
            object.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        }
        object.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        object.setGroupUuid(cursor.getString(cursor.getColumnIndex("group_uuid")));
        // is_landscape is stored as an integer; only 1 counts as true, so 0 or any other value
        // reads as false.
        object.setLandscape(cursor.getInt(cursor.getColumnIndex("is_landscape")) == 1);
        object.setLeft(cursor.getFloat(cursor.getColumnIndex("left")));
        object.setTop(cursor.getFloat(cursor.getColumnIndex("top")));
        object.setRight(cursor.getFloat(cursor.getColumnIndex("right")));
        object.setBottom(cursor.getFloat(cursor.getColumnIndex("bottom")));

        return object;
    }
}
