/*
 * Bundles the TNAddress put, get and delete resolvers into one mapping so StorIO can store, read
 * and remove TNAddress rows.
 */
package com.jalmevel.android.objecttypes;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class TNAddressSQLiteTypeMapping extends SQLiteTypeMapping<TNAddress> {

    public TNAddressSQLiteTypeMapping() {
        super(new TNAddressStorIOSQLitePutResolver(), new TNAddressStorIOSQLiteGetResolver(), new TNAddressStorIOSQLiteDeleteResolver());
    }
}
