/*
 * Turns a TNAddress into an Addresses-table write. mapToContentValues copies nineteen fields under
 * the column names the get resolver reads back; inserts go to the table with no condition, and
 * updates target the row whose _id matches the object's _id.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class TNAddressStorIOSQLitePutResolver extends DefaultPutResolver<TNAddress> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull TNAddress object) {
        return InsertQuery.builder()
                .table("Addresses")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull TNAddress object) {
        // Updates are keyed on _id, so two objects sharing an _id overwrite the same row.
        return UpdateQuery.builder()
                .table("Addresses")
                .where("_id = ?")
                .whereArgs(object._id)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull TNAddress object) {
        // The capacity of 19 matches the nineteen columns put below.
        ContentValues contentValues = new ContentValues(19);

        contentValues.put("realUUID", object.realAddressUUID);
        contentValues.put("FirstName", object.firstName);
        contentValues.put("created", object.created);
        contentValues.put("Postcode", object.postcode);
        contentValues.put("PersonTitle", object.title);
        contentValues.put("Type", object.type);
        contentValues.put("Town", object.town);
        contentValues.put("CountyOrState", object.countyOrState);
        // Country is taken from getCountryId, pairing with setCountryId on read.
        contentValues.put("Country", object.getCountryId());
        contentValues.put("ClientId", object.clientId);
        contentValues.put("recipientId", object.recipientId);
        contentValues.put("modified", object.modified);
        // _id is written with the other values, so an update or insert also sets the key column
        // from the object.
        contentValues.put("_id", object._id);
        contentValues.put("LastName", object.lastName);
        contentValues.put("UUID", object.uuid);
        contentValues.put("Line1", object.addressLine1);
        contentValues.put("Line2", object.addressLine2);
        contentValues.put("Line3", object.addressLine3);
        contentValues.put("status", object.status);

        return contentValues;
    }
}
