/*
 * Removes both experiment tables; IF EXISTS lets this run even when either table is already gone.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase

class DropExperimentTablesMigration : DatabaseMigration {

    override fun migrate(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS experiments_table")
        db.execSQL("DROP TABLE IF EXISTS apm_experiment")
    }
}
