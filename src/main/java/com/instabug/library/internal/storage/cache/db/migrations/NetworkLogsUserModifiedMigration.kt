/*
 * Adds a user_modified BOOLEAN column defaulting to 0 to network_logs, skipping the ALTER when
 * CacheDbUtils.columnExists reports that the column is already present.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.instabug.library.internal.storage.cache.db.CacheDbUtils

class NetworkLogsUserModifiedMigration : DatabaseMigration {

    override fun migrate(db: SQLiteDatabase) {
        if (CacheDbUtils.columnExists(
                db = db,
                tableName = "network_logs",
                columnName = "user_modified",
            )
        ) {
            // early return since column already exists
            return
        }

        // Rows that already exist read the default 0 for the new column.
        db.execSQL(
            "ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0"
        )
    }
}
