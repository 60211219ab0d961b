/*
 * Stores ShipmentMethod objects in shipment_methods, treating a product uuid plus method type
 * handle as the row's identity instead of its uuid. performPut replaces StorIO's default flow:
 * inside one transaction it queries with the update query's where clause, inserts when nothing
 * matches and otherwise updates without touching the stored uuid. mapToContentValues makes a
 * random uuid when the object has none, so the uuid kept on later puts is the one from the first
 * insert.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.internal.InternalQueries;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;
import com.jalmevel.android.utils.StringUtils;

import java.util.UUID;

public class ShipmentMethodPutResolver extends DefaultPutResolver<ShipmentMethod> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull ShipmentMethod shipmentMethod) {
        return InsertQuery.builder()
                .table("shipment_methods")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull ShipmentMethod shipmentMethod) {
        // One row per product and method type: putting a second method with the same product and
        // handle updates the first instead of adding a row.
        return UpdateQuery.builder()
                .table("shipment_methods")
                .where("product_uuid=? AND handle=?")
                .whereArgs(shipmentMethod.getProductUuid(), shipmentMethod.getShipmentMethodTypeHandle())
                .build();

    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull ShipmentMethod shipmentMethod) {
        ContentValues contentValues = new ContentValues();
        // StringUtils.isEmpty decides whether a new uuid is needed; each call with an empty uuid
        // makes a different random value, which only survives on the insert path.
        String uuid = StringUtils.isEmpty(shipmentMethod.getUuid()) ? UUID.randomUUID().toString() : shipmentMethod.getUuid();
        contentValues.put("uuid", uuid);
        contentValues.put("shipment_uuid", shipmentMethod.getShipmentUuid());
        contentValues.put("product_uuid", shipmentMethod.getProductUuid());
        contentValues.put("handle", shipmentMethod.getShipmentMethodTypeHandle());
        contentValues.put("credits", shipmentMethod.getCredits());
        return contentValues;
    }

    /**
     * Begin, query, write and commit happen in this order so the existence check and the write see
     * the same data; if the query or write throws, setTransactionSuccessful is skipped and
     * endTransaction rolls back.
     */
    @NonNull
    @Override
    public PutResult performPut(@NonNull StorIOSQLite storIOSQLite, @NonNull ShipmentMethod shipmentMethod) {
        PutResult result;
        UpdateQuery updateQuery = mapToUpdateQuery(shipmentMethod);
        StorIOSQLite.LowLevel lowLevel = storIOSQLite.lowLevel();
        lowLevel.beginTransaction();
        try {
            // The select reuses the update query's table, where and arguments, so "exists" means
            // exactly the rows the update would change.
            Cursor cursor = lowLevel.query(Query.builder()
                    .table(updateQuery.table())
                    .where(InternalQueries.nullableString(updateQuery.where()))
                    .whereArgs((Object[])InternalQueries
                            .nullableArrayOfStringsFromListOfStrings(updateQuery.whereArgs()))
                    .build());
            try {
                ContentValues contentValues = mapToContentValues(shipmentMethod);
                // Example: a method with no uuid put twice for the same product and handle is
                // inserted first with random uuid A; the second put finds one row, builds random
                // uuid B, drops it below, and the row keeps A.
                if (cursor.getCount() == 0) {
                    InsertQuery insertQuery = mapToInsertQuery(shipmentMethod);
                    long insertedId = lowLevel.insert(insertQuery, contentValues);
                    result = PutResult.newInsertResult(insertedId, insertQuery.table());
                } else {
                    // keep the stored uuid of an existing row
                    contentValues.remove("uuid");
                    int numberOfRowsUpdated = lowLevel.update(updateQuery, contentValues);
                    result = PutResult.newUpdateResult(numberOfRowsUpdated, updateQuery.table());
                }
            } finally {
                // The cursor is closed in its own finally so it is released even when the insert
                // or update throws.
                cursor.close();
            }
            // Reached only when the insert or update returned normally, which makes the write
            // permanent at endTransaction.
            lowLevel.setTransactionSuccessful();
        } finally {
            lowLevel.endTransaction();
        }
        return result;
    }
}
