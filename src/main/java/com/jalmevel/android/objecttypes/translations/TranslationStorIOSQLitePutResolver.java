/*
 * Maps a Translation to SQLite writes for StorIO: its four fields become content values, and
 * inserts and updates both target the translations table.
 */
package com.jalmevel.android.objecttypes.translations;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class TranslationStorIOSQLitePutResolver extends DefaultPutResolver<Translation> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull Translation object) {
        return InsertQuery.builder()
                .table("translations")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull Translation object) {
        // DefaultPutResolver first looks for a row with this uuid filter, updating it if found and
        // inserting otherwise, which is why uuid is also written as a column.
        return UpdateQuery.builder()
                .table("translations")
                .where("uuid = ?")
                .whereArgs(object.getUuid())
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Translation object) {
        ContentValues contentValues = new ContentValues(4);
        contentValues.put("uuid", object.getUuid());
        contentValues.put("key", object.getKey());
        // The language getter feeds the lang column, the same name the get resolver reads back.
        contentValues.put("lang", object.getLanguage());
        contentValues.put("translation", object.getTranslation());

        return contentValues;
    }
}
