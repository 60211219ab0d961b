/*
 * Supplies StorIO with the insert, the update and the column values for saving a ViewportSpec to
 * the "viewports" table; DefaultPutResolver chooses between the update and the insert.
 */
package com.jalmevel.android.objecttypes.templates;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class ViewportSpecStorIOSQLitePutResolver extends DefaultPutResolver<ViewportSpec> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull ViewportSpec object) {
        return InsertQuery.builder()
                .table("viewports")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull ViewportSpec object) {
        // Rows are matched by uuid, the same key the delete resolver uses, not by _id.
        return UpdateQuery.builder()
                .table("viewports")
                .where("uuid = ?")
                .whereArgs(object.getUuid())
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull ViewportSpec object) {
        // The initial capacity of 8 matches the eight columns put below.
        final ContentValues contentValues = new ContentValues(8);
        contentValues.put("_id", object.getId());
        contentValues.put("uuid", object.getUuid());
        contentValues.put("group_uuid", object.getGroupUuid());
        // The boolean goes into ContentValues as is; SQLite keeps it as 1 or 0, which the get
        // resolver reads back by comparing with 1.
        contentValues.put("is_landscape", object.isLandscape());
        contentValues.put("left", object.getLeft());
        contentValues.put("top", object.getTop());
        contentValues.put("right", object.getRight());
        contentValues.put("bottom", object.getBottom());

        return contentValues;
    }
}
