/*
 * Tells StorIO how to delete a TNOrder: it targets the orders table row whose id column equals the
 * object's id, and matches on no other column.
 */
package com.jalmevel.android.objecttypes.orders;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class TNOrderStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<TNOrder> {

	@NonNull
	@Override
	protected DeleteQuery mapToDeleteQuery(@NonNull TNOrder object) {
		return DeleteQuery.builder()
				.table("orders")
				.where("id = ?")
				.whereArgs(object.id)
				.build();
	}
}
