/*
 * Saves a HandwritingStyle to handwriting_styles, keyed by uuid. StorIO's DefaultPutResolver uses
 * the update query's where clause to decide between updating the existing row and inserting a new
 * one, with the content values from mapToContentValues in either case.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;

public class HandwritingStylePutResolver extends DefaultPutResolver<HandwritingStyle> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull HandwritingStyle style) {
        return InsertQuery.builder()
                .table("handwriting_styles")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull HandwritingStyle style) {
        return UpdateQuery.builder()
                .table("handwriting_styles")
                .where("uuid = ?")
                .whereArgs(style.getUuid())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull HandwritingStyle style) {
        // Only uuid, name, image_url and style_id are written, so an update leaves is_downloaded,
        // is_magic and sort_order as they were stored.
        ContentValues values = new ContentValues();
        values.put("uuid", style.getUuid());
        values.put("name", style.getName());
        values.put("image_url", style.getImageUrl());
        values.put("style_id", style.getStyleId());
        return values;
    }
}
