// Stand-in for Instabug's database migration step type (com.instabug.library:instabug, not served): the one
// member the tree's migrations implement.
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseMigration {
    void migrate(SQLiteDatabase database);
}
