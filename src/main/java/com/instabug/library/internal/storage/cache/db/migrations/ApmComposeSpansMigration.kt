/*
 * Adds three columns with defaults to apm_compose_spans by running prebuilt ALTER TABLE statements
 * in list order; a null database skips the migration.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * %S upper-cases its argument, so the first entry becomes "ALTER TABLE apm_compose_spans ADD
 * COLUMN show_as_screen  BOOLEAN  DEFAULT  0".
 */
private val columnStatements = listOf(
    ("ALTER TABLE apm_compose_spans ADD COLUMN %s %S " +
            " DEFAULT  %s").format("show_as_screen", " BOOLEAN", "0"),
    ("ALTER TABLE apm_compose_spans ADD COLUMN %s %S " +
            " DEFAULT  %s").format("duration_micros", " INTEGER", " NULL "),
    ("ALTER TABLE apm_compose_spans ADD COLUMN %s %S " +
            " DEFAULT  %s").format("start_timestamp_micros", " INTEGER", " NULL "),
)

internal class ApmComposeSpansMigration : DatabaseMigration {

    override fun migrate(database: SQLiteDatabase?) {
        // There is no existence check here, so each column must be absent beforehand.
        database?.let { db ->
            columnStatements.forEach { statement ->
                db.execSQL(statement)
            }
        }
    }
}
