/*
 * Bundles the three viewport resolvers so StorIO can put, get and delete Viewport rows through one
 * type mapping.
 */
package com.jalmevel.android.objecttypes.templates;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class ViewportSQLiteTypeMapping extends SQLiteTypeMapping<Viewport> {
    public ViewportSQLiteTypeMapping() {
        super(
                new ViewportStorIOSQLitePutResolver(),
                new ViewportStorIOSQLiteGetResolver(),
                new ViewportStorIOSQLiteDeleteResolver());
    }
}
