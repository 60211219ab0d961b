/*
 * Turns the cursor's current row into a Translation, reading the uuid, key, lang and translation
 * columns by name in the constructor's argument order.
 */
package com.jalmevel.android.objecttypes.translations;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class TranslationStorIOSQLiteGetResolver extends DefaultGetResolver<Translation> {

    @NonNull
    @Override
    public Translation mapFromCursor(@NonNull Cursor cursor) {
        // The query must select all four columns, since getColumnIndex gives -1 for any column
        // that is absent.
        Translation qm = new Translation(
                cursor.getString(cursor.getColumnIndex("uuid")),
                cursor.getString(cursor.getColumnIndex("key")),
                cursor.getString(cursor.getColumnIndex("lang")),
                cursor.getString(cursor.getColumnIndex("translation")));

        return qm;
    }
}
