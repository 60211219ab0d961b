/*
 * Adds a nullable fingerprint TEXT column to crashes_table, but first probes the table's columns
 * so the ALTER is skipped when the column is already there.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase

class CrashFingerprintMigration : DatabaseMigration {
    override fun migrate(db: SQLiteDatabase) {
        if (fingerprintColumnExists(db)) {
            // early return since column already exists
            return
        }
        db.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;")
    }

    private fun fingerprintColumnExists(db: SQLiteDatabase): Boolean {
        // A query with LIMIT 0 returns no rows but still exposes the column names; any failure,
        // such as a missing table, gives false.
        return runCatching {
            db.rawQuery("SELECT * FROM crashes_table LIMIT 0", emptyArray())
                .use { it.getColumnIndex("fingerprint") != -1 }
        }.getOrDefault(false)
    }
}
