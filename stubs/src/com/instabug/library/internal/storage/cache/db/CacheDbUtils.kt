// Stand-in for Instabug's database helper (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.internal.storage.cache.db

import android.database.sqlite.SQLiteDatabase

object CacheDbUtils {
    /** Whether [tableName] has a column named [columnName]; false when the table is missing. */
    fun columnExists(db: SQLiteDatabase, tableName: String, columnName: String): Boolean =
        db.rawQuery("SELECT 1 FROM pragma_table_info(?) WHERE name = ?", arrayOf(tableName, columnName))
            .use { it.moveToFirst() }
}
