/*
 * Saves an order received from the server and, in the same transaction, its card or canvas
 * products. A row matches by server_uuid when the order has one and by local uuid otherwise. If
 * nothing matches the order is inserted; otherwise the matched rows are updated with everything
 * except uuid. The products are then put through StorIO using whichever resolvers are registered
 * for their types.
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
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.utils.StringUtils;

public class Order2FromServerPutResolver extends DefaultPutResolver<Order2> {
    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull Order2 orderData) {
        return InsertQuery.builder().table("orders").build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull Order2 orderData) {
        // Example: an order with server uuid "S1" and uuid "L1" matches rows where server_uuid =
        // "S1"; with an empty server uuid it matches rows where uuid = "L1" instead.
        String where = StringUtils.isEmpty(orderData.getServerUuid()) ? "uuid = ?" : "server_uuid = ?";
        String whereArgs = StringUtils.isEmpty(orderData.getServerUuid()) ? orderData.getUuid() : orderData.getServerUuid();
        return UpdateQuery.builder()
                .table("orders")
                .where(where)
                .whereArgs(whereArgs)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Order2 orderData) {
        ContentValues contentValues = new ContentValues(6);
        contentValues.put("transaction_id", orderData.getTransactionId());
        contentValues.put("uuid", orderData.getUuid());
        contentValues.put("server_uuid", orderData.getServerUuid());
        // A zero updated time leaves last_update out, so an update keeps the stored value and an
        // insert leaves the column unset.
        if (orderData.getUpdated() != 0) {
            contentValues.put("last_update", orderData.getUpdated());
        }
        contentValues.put("creation", orderData.getCreated());
        contentValues.put("status", orderData.getStatus());
        contentValues.put("product_type", orderData.getProductType());

        return contentValues;
    }

    @NonNull
    @Override
    public PutResult performPut(
            @NonNull StorIOSQLite storIOSQLite,
            @NonNull Order2 object) {
        final UpdateQuery updateQuery = mapToUpdateQuery(object);
        final StorIOSQLite.LowLevel lowLevel = storIOSQLite.lowLevel();
        lowLevel.beginTransaction();
        PutResult putResult;
        try {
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
                    // Dropping uuid keeps the local identifier of an existing row when the match
                    // was made on server_uuid.
                    contentValues.remove("uuid");
                    int numberOfRowsUpdated = lowLevel.update(updateQuery, contentValues);
                    putResult = PutResult.newUpdateResult(numberOfRowsUpdated, updateQuery.table());
                }
            } finally {
                cursor.close();
            }

            // If the product put throws, setTransactionSuccessful is skipped, so the order write
            // is rolled back as well.
            if (!object.getProducts().isEmpty()) {
                //insert cards or canvases
                storIOSQLite.put()
                        .objects(object.getProducts())
                        .prepare()
                        .executeAsBlocking();
            }
            lowLevel.setTransactionSuccessful();
        } finally {
            lowLevel.endTransaction();
        }
        return putResult;
    }
}
