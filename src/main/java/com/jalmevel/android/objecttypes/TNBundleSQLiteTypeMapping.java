/*
 * Bundles TNBundle's put, get and delete resolvers into one StorIO mapping so StorIO SQLite can
 * store, read and remove bundle rows.
 */
package com.jalmevel.android.objecttypes;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class TNBundleSQLiteTypeMapping extends SQLiteTypeMapping<TNBundle> {
    public TNBundleSQLiteTypeMapping() {
        super(
                new TNBundleStorIOSQLitePutResolver(),
                new TNBundleStorIOSQLiteGetResolver(),
                new TNBundleStorIOSQLiteDeleteResolver());
    }
}
