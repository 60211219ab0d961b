/*
 * Bundles the viewport put, get and delete resolvers into one StorIO SQLite type mapping for
 * ViewportSpec objects.
 */
package com.jalmevel.android.objecttypes.templates;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class ViewportSpecSQLiteTypeMapping extends SQLiteTypeMapping<ViewportSpec> {
    public ViewportSpecSQLiteTypeMapping() {
        super(new ViewportSpecStorIOSQLitePutResolver(),
                new ViewportSpecStorIOSQLiteGetResolver(),
                new ViewportSpecStorIOSQLiteDeleteResolver());
    }
}
