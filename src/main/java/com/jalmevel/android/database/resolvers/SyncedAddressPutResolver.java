/*
 * Limits address writes to rows already marked synced. It reuses the inherited mapToContentValues
 * but replaces both the key choice and the put flow. mapToUpdateQuery picks the same key as
 * AddressPutResolverLegacy and adds a synced = 1 condition. performPut uses that query inside one
 * transaction to find a match, then updates it, or reports zero updated rows when there is none.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.internal.InternalQueries;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.utils.DbUtils;
import com.jalmevel.android.utils.StringUtils;

// Updates only addresses that are already synced; never inserts
public class SyncedAddressPutResolver extends AddressPutResolver {

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull Address address) {
        String table = "addresses";
        String where = "uuid = ?";
        String uuid = address.getUuid();

        // if address is synced
        if (!StringUtils.isEmpty(address.getServerUuid()) && StringUtils.isEmpty(address.getShipmentUuid())) {
            where = "server_uuid = ? AND " + DbUtils.fieldIsEmpty("shipment_uuid");
            uuid = address.getServerUuid();
        }

        // shipment updates
        if (!StringUtils.isEmpty(address.getShipmentUuid())) {
            where = "shipment_uuid = ?";
            uuid = address.getShipmentUuid();
        }

        where = where + " AND synced = 1";

        return UpdateQuery.builder()
                .table(table)
                .where(where)
                .whereArgs(uuid)
                .build();
    }

    @NonNull
    @Override
    public PutResult performPut(@NonNull StorIOSQLite storIOSQLite, @NonNull Address address) {
        // We need to mapXXX on our own. Also, this data will be reused later.
        final UpdateQuery updateQuery = mapToUpdateQuery(address);

        final StorIOSQLite.LowLevel lowLevel = storIOSQLite.lowLevel();

        final PutResult putResult;

        lowLevel.beginTransaction();
        try {
            // The result for the no-match case: an update result with zero rows in the addresses
            // table, so callers can tell nothing was written.
            PutResult dummyResult = PutResult.newUpdateResult(0, updateQuery.table());
            // The select reuses the update query's where clause, synced condition included, so the
            // count below reflects only synced matches.
            final Cursor cursor = lowLevel.query(Query.builder()
                    .table(updateQuery.table())
                    .where(InternalQueries.nullableString(updateQuery.where()))
                    .whereArgs(InternalQueries.nullableArrayOfStringsFromListOfStrings(updateQuery.whereArgs()))
                    .build());

            try {
                final ContentValues contentValues = mapToContentValues(address);

                // no matching synced row: nothing is written
                if (cursor.getCount() == 0) {
                    putResult = dummyResult;
                } else {
                    // the existing row keeps its local uuid
                    contentValues.remove("uuid");

                    // The update uses the same where clause as the select, so it changes only
                    // synced rows under the chosen key and returns their count.
                    final int numberOfRowsUpdated = lowLevel.update(updateQuery, contentValues);

                    putResult = PutResult.newUpdateResult(numberOfRowsUpdated, updateQuery.table());
                }
            } finally {
                cursor.close();
            }

            // Typical and Obligatory part of try-finally for Transaction in Storio
            lowLevel.setTransactionSuccessful();
        } finally {
            // If an exception skipped setTransactionSuccessful, ending the transaction rolls the
            // update back.
            lowLevel.endTransaction();
        }

        return putResult;
    }

}
