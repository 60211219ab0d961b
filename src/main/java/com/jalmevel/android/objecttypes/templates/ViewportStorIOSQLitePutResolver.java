/*
 * Tells StorIO how to write a Viewport: mapToContentValues turns all eight fields into columns,
 * and StorIO uses the insert or update query to place them in the viewports table.
 */
package com.jalmevel.android.objecttypes.templates;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class ViewportStorIOSQLitePutResolver extends DefaultPutResolver<Viewport> {
    @Override
    @NonNull
    protected InsertQuery mapToInsertQuery(@NonNull Viewport object) {
        return InsertQuery.builder()
                .table("viewports")
                .build();
    }

    @Override
    @NonNull
    protected UpdateQuery mapToUpdateQuery(@NonNull Viewport object) {
        // Updates target the row whose uuid matches, the same key the delete resolver uses.
        return UpdateQuery.builder()
                .table("viewports")
                .where("uuid = ?")
                .whereArgs(object.uuid)
                .build();
    }

    @Override
    @NonNull
    public ContentValues mapToContentValues(@NonNull Viewport object) {
        // Capacity eight matches the eight columns put below.
        ContentValues contentValues = new ContentValues(8);

        contentValues.put("top", object.top);
        contentValues.put("left", object.left);
        contentValues.put("is_landscape", object.isLandscape);
        contentValues.put("bottom", object.bottom);
        contentValues.put("group_uuid", object.groupUuid);
        // A null id is put as a null value, so the column is written as SQL NULL.
        contentValues.put("_id", object.id);
        contentValues.put("right", object.right);
        contentValues.put("uuid", object.uuid);

        return contentValues;
    }
}
