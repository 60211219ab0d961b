/*
 * Upserts a product object inside one transaction. It looks up the rows that the subclass's update
 * query matches, inserts when there are none, and otherwise updates them with the uuid and
 * order-uuid columns removed, so matched rows keep their identifiers. Subclasses supply the
 * insert, update and content-value mappings plus the names of the two key columns to strip.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.internal.InternalQueries;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public abstract class BaseProductPutResolver<T> extends DefaultPutResolver<T> {
    @NonNull
    @Override
    public PutResult performPut(
            @NonNull StorIOSQLite storIOSQLite,
            @NonNull T object) {
        final UpdateQuery updateQuery = mapToUpdateQuery(object);
        final StorIOSQLite.LowLevel lowLevel = storIOSQLite.lowLevel();
        // The lookup and the write share one transaction, so the existence check and the insert or
        // update commit together or not at all.
        lowLevel.beginTransaction();
        PutResult putResult;
        try {
            // The query uses the update query's own table, where clause and arguments, so "exists"
            // means exactly the rows the update would touch.
            final Cursor cursor = lowLevel.query(Query.builder()
                    .table(updateQuery.table())
                    .where(InternalQueries.nullableString(updateQuery.where()))
                    .whereArgs(InternalQueries.nullableArrayOfStringsFromListOfStrings(updateQuery.whereArgs()))
                    .build());
            try {
                final ContentValues contentValues = mapToContentValues(object);
                if (cursor.getCount() == 0)/* No rows -> insert */ {
                    final InsertQuery insertQuery = mapToInsertQuery(object);
                    final long insertedId = lowLevel.insert(insertQuery, contentValues);
                    putResult = PutResult.newInsertResult(insertedId, insertQuery.table());
                } else/* One or more rows -> update */ {
                    // Removing the identifier columns keeps an update from overwriting the ids
                    // already stored in the matched rows.
                    contentValues.remove(getUuidKey());
                    contentValues.remove(getOrderUuidKey());
                    int numberOfRowsUpdated = lowLevel.update(updateQuery, contentValues);
                    putResult = PutResult.newUpdateResult(numberOfRowsUpdated, updateQuery.table());
                }
            } finally {
                cursor.close();
            }
            // This line is reached only if no step threw; endTransaction in the finally block then
            // commits, and otherwise rolls back.
            lowLevel.setTransactionSuccessful();
        } finally {
            lowLevel.endTransaction();
        }
        return putResult;
    }

    @NonNull
    public abstract String getUuidKey();

    @NonNull
    public abstract String getOrderUuidKey();


    /**
     * Delegates to the Kotlin putIfNotEmpty extension so Java subclasses can call it as a plain
     * method.
     */
    public void putIfNotEmpty(ContentValues contentValues, String key, String value) {
        ContentValuesExtensionsKt.putIfNotEmpty(contentValues, key, value);
    }


}
