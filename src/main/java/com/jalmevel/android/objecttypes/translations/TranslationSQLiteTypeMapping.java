/*
 * Registers Translation's put, get and delete resolvers as one StorIO SQLite type mapping tied to
 * the translations table.
 */
package com.jalmevel.android.objecttypes.translations;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class TranslationSQLiteTypeMapping extends SQLiteTypeMapping<Translation> {
    public TranslationSQLiteTypeMapping() {
            super(new TranslationStorIOSQLitePutResolver(),
                  new TranslationStorIOSQLiteGetResolver(),
                  new TranslationStorIOSQLiteDeleteResolver());
        }
}
