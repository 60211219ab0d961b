/*
 * Turns one row of the orders table into a fresh TNOrder by copying six columns into its fields;
 * the cards and product type are not set here.
 */
package com.jalmevel.android.objecttypes.orders;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class TNOrderStorIOSQLiteGetResolver extends DefaultGetResolver<TNOrder> {

	@NonNull
	@Override
	public TNOrder mapFromCursor(@NonNull Cursor cursor) {
		TNOrder object = new TNOrder();
		// Column names must match those written by the put resolver, including orders_id and
		// last_update, which differ from the field names.
		object.transactionId = cursor.getString(cursor.getColumnIndex("transaction_id"));
		object.orderId = cursor.getString(cursor.getColumnIndex("orders_id"));
		object.lastUpdated = cursor.getLong(cursor.getColumnIndex("last_update"));
		object.id = cursor.getLong(cursor.getColumnIndex("id"));
		object.creation = cursor.getLong(cursor.getColumnIndex("creation"));
		object.status = cursor.getString(cursor.getColumnIndex("status"));
		return object;
	}
}
