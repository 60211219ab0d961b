/*
 * Writes an Address into the addresses table inside one transaction, deciding between update and
 * insert itself. performPut first builds the update query, then uses its table, where clause and
 * arguments to look for an existing row. If none is found it inserts the full mapped values;
 * otherwise it updates the match without the uuid column. mapToUpdateQuery chooses which key
 * identifies the row, and mapToContentValues flattens the address, its recipient events and
 * derived flags into column values.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pushtorefresh.storio3.internal.InternalQueries;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.utils.DbUtils;
import com.jalmevel.android.utils.StringUtils;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class AddressPutResolverLegacy extends DefaultPutResolver<Address> {

    /**
     * A single Gson instance, created in the constructor, serializes the recipient events of every
     * mapped address.
     */
    private Gson gson;

    public AddressPutResolverLegacy() {
        gson = new Gson();
    }

    /**
     * Runs a select with the same table, where clause and arguments as the given update query,
     * which is the lookup performPut repeats inline; the caller must close the returned cursor.
     */
    @NotNull
    public Cursor getCursor(@NotNull StorIOSQLite.LowLevel lowLevel, @NotNull UpdateQuery updateQuery) {
        return lowLevel.query(Query.builder()
                .table(updateQuery.table())
                .where(InternalQueries.nullableString(updateQuery.where()))
                .whereArgs(InternalQueries.nullableArrayOfStringsFromListOfStrings(updateQuery.whereArgs()))
                .build());
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Address address) {
        ContentValues contentValues = new ContentValues();

        // Stays 0 when there are no events or none of type birthday; if there are several birthday
        // events, the loop keeps the annual date of the last one.
        int birthdayDate = 0;
        if (address.getRecipientEvents() != null) {
            for (Address.RecipientEvents event : address.getRecipientEvents()) {
                if (event.getType().equals("birthday")) {
                    birthdayDate = event.getAnnualDate();
                }
            }
        }

        // A null event list is stored as an empty string; otherwise the whole list is stored as
        // one JSON array.
        String recipientEvents = "";
        if (address.getRecipientEvents() != null) {
            recipientEvents = gson.toJson(address.getRecipientEvents());
        }

        // An address without a uuid gets a fresh random one here, so an inserted row still has a
        // uuid; on update, performPut drops this column so a generated value never replaces an
        // existing one.
        String uuid;
        if (StringUtils.isEmpty(address.getUuid())) {
            uuid = UUID.randomUUID().toString();
        } else {
            uuid = address.getUuid();
        }

        // E.g. server uuid "s1" gives synced 1, and a null or empty server uuid gives 0.
        int synced = 0;
        if (!StringUtils.isEmpty(address.getServerUuid())) {
            synced = 1;
        }

        contentValues.put("uuid", uuid);
        contentValues.put("server_uuid", address.getServerUuid());
        contentValues.put("first_name", address.getFirstName());
        contentValues.put("last_name", address.getLastName());
        contentValues.put("nickname", address.getNickname());
        contentValues.put("line1", address.getLine1());
        contentValues.put("line2", address.getLine2());
        contentValues.put("line3", address.getLine3());
        contentValues.put("town", address.getTown());
        contentValues.put("state", address.getCountyState());
        contentValues.put("postcode", address.getPostCode());
        contentValues.put("country_id", address.getCountryId());
        contentValues.put("created", address.getCreated());
        contentValues.put("updated", address.getUpdated());
        contentValues.put("synced", synced);
        contentValues.put("shipment_uuid", address.getShipmentUuid());
        contentValues.put("type", address.getType());
        contentValues.put("recipient_events", recipientEvents);
        contentValues.put("birthday_date", birthdayDate);
        contentValues.put("birthday_reminded_date", address.getBirthdayRemindedYear());

        return contentValues;
    }

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull Address address) {
        return InsertQuery.builder()
                .table("addresses")
                .build();
    }

    /**
     * Later checks override earlier ones: the default key is the local uuid; a server uuid with no
     * shipment uuid switches to server_uuid plus the DbUtils.fieldIsEmpty condition on
     * shipment_uuid; any shipment uuid wins over both. E.g. server "s1" with shipment "sh1" gives
     * shipment_uuid = ? with argument "sh1".
     */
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

        // The lookup and the write share one transaction, so they commit or roll back together.
        lowLevel.beginTransaction();
        try {
            final Cursor cursor = lowLevel.query(Query.builder()
                    .table(updateQuery.table())
                    .where(InternalQueries.nullableString(updateQuery.where()))
                    .whereArgs(InternalQueries.nullableArrayOfStringsFromListOfStrings(updateQuery.whereArgs()))
                    .build());

            try {
                final ContentValues contentValues = mapToContentValues(address);

                // That's how we know is it update or insert,
                if (cursor.getCount() == 0) {
                    // No row matched the update query, so the full values, including any generated
                    // uuid, go into a new row, and the result carries its row id.
                    final InsertQuery insertQuery = mapToInsertQuery(address);

                    final long insertedId = lowLevel.insert(insertQuery, contentValues);

                    putResult = PutResult.newInsertResult(insertedId, insertQuery.table());
                } else {
                    // the existing row keeps its local uuid
                    contentValues.remove("uuid");

                    final int numberOfRowsUpdated = lowLevel.update(updateQuery, contentValues);

                    putResult = PutResult.newUpdateResult(numberOfRowsUpdated, updateQuery.table());
                }
            } finally {
                // Closed in finally, so the cursor is released even when mapping or the write
                // throws.
                cursor.close();
            }

            // Typical and Obligatory part of try-finally for Transaction in Storio
            lowLevel.setTransactionSuccessful();
        } finally {
            // If anything above threw, setTransactionSuccessful was skipped, and ending the
            // transaction rolls back the write.
            lowLevel.endTransaction();
        }

        return putResult;
    }


}
