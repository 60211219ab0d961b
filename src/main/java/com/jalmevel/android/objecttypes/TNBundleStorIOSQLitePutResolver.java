/*
 * Gives StorIO the queries and column values for saving a TNBundle to the bundles table;
 * DefaultPutResolver runs the update first and inserts only when no row changed.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class TNBundleStorIOSQLitePutResolver extends DefaultPutResolver<TNBundle> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull TNBundle object) {
        return InsertQuery.builder()
                .table("bundles")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull TNBundle object) {
        return UpdateQuery.builder()
                .table("bundles")
                .where("credits = ?")
                .whereArgs(object.numberOfCredits)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull TNBundle object) {
        // Capacity 4 fits the four columns; keys must equal the column names the get resolver
        // reads.
        ContentValues contentValues = new ContentValues(4);
        contentValues.put("metaData", object.metaData);
        contentValues.put("credits", object.numberOfCredits);
        contentValues.put("metaId", object.metaId);
        contentValues.put("price", object.totalPrice);
        return contentValues;
    }
}
