/*
 * Turns one cursor row of the bundles table into a TNBundle, reading each column by name into its
 * field.
 */
package com.jalmevel.android.objecttypes;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class TNBundleStorIOSQLiteGetResolver extends DefaultGetResolver<TNBundle> {

    @NonNull
    @Override
    public TNBundle mapFromCursor(@NonNull Cursor cursor) {
        TNBundle object = new TNBundle();
        // Columns are looked up by name, so their order in the query does not matter; credits
        // fills numberOfCredits and price fills totalPrice.
        object.metaData = cursor.getString(cursor.getColumnIndex("metaData"));
        object.numberOfCredits = cursor.getInt(cursor.getColumnIndex("credits"));
        object.metaId = cursor.getLong(cursor.getColumnIndex("metaId"));
        object.totalPrice = cursor.getDouble(cursor.getColumnIndex("price"));
        return object;
    }
}
