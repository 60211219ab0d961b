/*
 * Tells StorIO how to write a TNOrder into the orders table: DefaultPutResolver first runs the
 * update matched on id and inserts only when no row was updated, using the same six-column values
 * for both.
 */
package com.jalmevel.android.objecttypes.orders;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class TNOrderStorIOSQLitePutResolver extends DefaultPutResolver<TNOrder> {

	@NonNull
	@Override
	protected InsertQuery mapToInsertQuery(@NonNull TNOrder object) {
		// Names only the table; the id column is written from the content values like any other
		// column.
		return InsertQuery.builder()
				.table("orders")
				.build();
	}

	@NonNull
	@Override
	protected UpdateQuery mapToUpdateQuery(@NonNull TNOrder object) {
		return UpdateQuery.builder()
				.table("orders")
				.where("id = ?")
				.whereArgs(object.id)
				.build();
	}

	@NonNull
	@Override
	public ContentValues mapToContentValues(@NonNull TNOrder object) {
		// Capacity 6 matches the six columns put below, which are exactly those the get resolver
		// reads back.
		ContentValues contentValues = new ContentValues(6);
		contentValues.put("transaction_id", object.transactionId);
		contentValues.put("orders_id", object.orderId);
		contentValues.put("last_update", object.lastUpdated);
		contentValues.put("id", object.id);
		contentValues.put("creation", object.creation);
		contentValues.put("status", object.status);
		return contentValues;
	}
}
