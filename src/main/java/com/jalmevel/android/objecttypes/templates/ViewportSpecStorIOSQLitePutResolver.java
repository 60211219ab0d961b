package com.jalmevel.android.objecttypes.templates;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Both update and insert are keyed on the uuid column. The update matches by uuid, so uuid must be
 * filled in before a put.
 */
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
        // Matches the same uuid key that the delete resolver uses.
        return UpdateQuery.builder()
                .table("viewports")
                .where("uuid = ?")
                .whereArgs(object.uuid)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull ViewportSpec object) {
        // The initial capacity of 8 matches the eight columns put below.
        final ContentValues contentValues = new ContentValues(8);
        contentValues.put("_id", object.id);
        contentValues.put("uuid", object.uuid);
        contentValues.put("group_uuid", object.groupUuid);
        // ContentValues stores the boolean as 1 or 0, which the get resolver compares with 1.
        contentValues.put("is_landscape", object.isLandscape);
        contentValues.put("left", object.left);
        contentValues.put("top", object.top);
        contentValues.put("right", object.right);
        contentValues.put("bottom", object.bottom);

        return contentValues;
    }
}
