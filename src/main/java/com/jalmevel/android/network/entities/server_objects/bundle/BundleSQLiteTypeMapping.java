/*
 * Binds the Bundle type to its put, get and delete resolvers. StorIO SQLite then uses these three
 * for every Bundle operation.
 */
package com.jalmevel.android.network.entities.server_objects.bundle;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class BundleSQLiteTypeMapping extends SQLiteTypeMapping<Bundle> {
    public BundleSQLiteTypeMapping() {
        super(
                new BundleStorIOSQLitePutResolver(),
                new BundleStorIOSQLiteGetResolver(),
                new BundleStorIOSQLiteDeleteResolver()
        );
    }
}
