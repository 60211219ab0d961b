/*
 * Turns a Card into a cards-table write. mapToContentValues copies the nine persisted fields under
 * the column names the get resolver reads, and updates target the row whose uuid matches, so uuid
 * must be set before a put.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class CardStorIOSQLitePutResolver extends DefaultPutResolver<Card> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Card object) {
        return InsertQuery.builder()
                .table("cards")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Card object) {
        // Matching on uuid, the table's key column, limits an update to that card's row.
        return UpdateQuery.builder()
                .table("cards")
                .where("uuid = ?")
                .whereArgs(object.uuid)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Card object) {
        // The capacity of 9 matches the nine columns put below; the address object is not written.
        ContentValues contentValues = new ContentValues(9);

          contentValues.put("MapUri", object.mapUri);
          contentValues.put("MapUrl", object.mapUrl);
          contentValues.put("address", object.addressString);
          contentValues.put("MapInfoText", object.mapInfoText);
          contentValues.put("MapDateTime", object.mapDateTime);
          contentValues.put("MapLongitude", object.mapLongitude);
          contentValues.put("MapLatitude", object.mapLatitude);
          contentValues.put("uuid", object.uuid);
          // The boolean is bound as 1 or 0, which the get resolver reads back with its == 1 test.
          contentValues.put("MapShow", object.mapShow);

        return contentValues;
    }
}
