/*
 * Rebuilds a Card from one row of the cards table by looking each column up by name, so the column
 * order of the query does not matter. The address field is never set here and stays null.
 */
package com.jalmevel.android.objecttypes;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class CardStorIOSQLiteGetResolver extends DefaultGetResolver<Card> {

    @NonNull
    @Override
    public Card mapFromCursor(@NonNull Cursor cursor) {
          Card object = new Card();

          object.mapUri = cursor.getString(cursor.getColumnIndex("MapUri"));
          object.mapUrl = cursor.getString(cursor.getColumnIndex("MapUrl"));
          object.addressString = cursor.getString(cursor.getColumnIndex("address"));
          object.mapInfoText = cursor.getString(cursor.getColumnIndex("MapInfoText"));
          object.mapDateTime = cursor.getString(cursor.getColumnIndex("MapDateTime"));
          object.mapLongitude = cursor.getFloat(cursor.getColumnIndex("MapLongitude"));
          object.mapLatitude = cursor.getFloat(cursor.getColumnIndex("MapLatitude"));
          object.uuid = cursor.getString(cursor.getColumnIndex("uuid"));
          // MapShow is stored as an integer, and only 1 reads as true, so 0, 2 or any other value
          // gives false.
          object.mapShow = (cursor.getInt(cursor.getColumnIndex("MapShow")) == 1) ? true : false;

        return object;
    }
}
