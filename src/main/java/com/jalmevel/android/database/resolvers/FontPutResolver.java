/*
 * Maps Font objects to rows of the "fonts" table and matches existing rows by name, so saving a
 * font whose name is already stored updates that row instead of adding one.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.templates.Font;

public class FontPutResolver extends DefaultPutResolver<Font> {


    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull Font font) {
        return InsertQuery.builder().table("fonts").build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull Font font) {
        return UpdateQuery.builder()
                .table("fonts")
                .where("name = ?")
                .whereArgs(font.getName())
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Font font) {
        // Only name and url are written, so on update every other column of the existing row keeps
        // its value. The capacity of 4 is only a size hint.
        ContentValues contentValues = new ContentValues(4);
        contentValues.put("name", font.getName());
        contentValues.put("url", font.getUrl());
        return contentValues;
    }
}
