/*
 * Bundles TNOrder's put, get and delete resolvers into one StorIO mapping for registration with a
 * StorIOSQLite instance.
 */
package com.jalmevel.android.objecttypes.orders;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class TNOrderSQLiteTypeMapping extends SQLiteTypeMapping<TNOrder> {

	public TNOrderSQLiteTypeMapping() {
		super(new TNOrderStorIOSQLitePutResolver(),
				new TNOrderStorIOSQLiteGetResolver(),
				new TNOrderStorIOSQLiteDeleteResolver());
	}
}
