/*
 * Rebuilds a TNAddress from one row of the Addresses table, looking each column up by name.
 * Several column names differ from the field names: realUUID fills realAddressUUID, PersonTitle
 * fills title, and Line1 to Line3 fill addressLine1 to addressLine3. Renaming a column therefore
 * means changing both this resolver and the put resolver.
 */
package com.jalmevel.android.objecttypes;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class TNAddressStorIOSQLiteGetResolver extends DefaultGetResolver<TNAddress> {

    @NonNull
    @Override
    public TNAddress mapFromCursor(@NonNull Cursor cursor) {
        TNAddress object = new TNAddress();

        object.realAddressUUID = cursor.getString(cursor.getColumnIndex("realUUID"));
        object.firstName = cursor.getString(cursor.getColumnIndex("FirstName"));
        // created, recipientId, modified, _id and status are read only when not NULL; otherwise
        // the field keeps whatever value new TNAddress() gave it.
        if(!cursor.isNull(cursor.getColumnIndex("created"))) {
            object.created = cursor.getLong(cursor.getColumnIndex("created"));
        }
        object.postcode = cursor.getString(cursor.getColumnIndex("Postcode"));
        object.title = cursor.getString(cursor.getColumnIndex("PersonTitle"));
        object.type = cursor.getInt(cursor.getColumnIndex("Type"));
        object.town = cursor.getString(cursor.getColumnIndex("Town"));
        object.countyOrState = cursor.getString(cursor.getColumnIndex("CountyOrState"));
        // Country goes through setCountryId rather than a field, mirroring getCountryId in the put
        // resolver.
        object.setCountryId(cursor.getInt(cursor.getColumnIndex("Country")));
        object.clientId = cursor.getString(cursor.getColumnIndex("ClientId"));
        if(!cursor.isNull(cursor.getColumnIndex("recipientId"))) {
            object.recipientId = cursor.getLong(cursor.getColumnIndex("recipientId"));
        }
        if(!cursor.isNull(cursor.getColumnIndex("modified"))) {
            object.modified = cursor.getLong(cursor.getColumnIndex("modified"));
        }
        // _id is the value the update and delete resolvers match on.
        if(!cursor.isNull(cursor.getColumnIndex("_id"))) {
            object._id = cursor.getLong(cursor.getColumnIndex("_id"));
        }
        object.lastName = cursor.getString(cursor.getColumnIndex("LastName"));
        object.uuid = cursor.getString(cursor.getColumnIndex("UUID"));
        object.addressLine1 = cursor.getString(cursor.getColumnIndex("Line1"));
        object.addressLine2 = cursor.getString(cursor.getColumnIndex("Line2"));
        object.addressLine3 = cursor.getString(cursor.getColumnIndex("Line3"));
        if(!cursor.isNull(cursor.getColumnIndex("status"))) {
            object.status = cursor.getInt(cursor.getColumnIndex("status"));
        }

        return object;
    }
}
