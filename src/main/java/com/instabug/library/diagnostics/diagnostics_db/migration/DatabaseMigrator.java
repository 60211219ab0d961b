/*
 * Static entry points for the diagnostics schema: migrate hands the database and version to
 * CustomTracesMigration, while createSchema and dropSchema forward directly to DiagnosticsSchema.
 */
package com.instabug.library.diagnostics.diagnostics_db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.core.InstabugCore;

public final class DatabaseMigrator {
    public static final DatabaseMigrator INSTANCE = new DatabaseMigrator();

    /**
     * A null database makes this a no-op. Any Throwable from the migration is caught here, and the
     * version reappears in the report; for example, version 3 gives "Couldn't run migration on DB
     * version 3".
     */
    public static final void migrate(SQLiteDatabase database, int version) {
        if (database == null) {
            return;
        }
        try {
            new CustomTracesMigration(database).migrate(version);
        } catch (Throwable throwable) {
            // a failed migration drops and recreates the schema and is reported
            DiagnosticsSchema.drop(database);
            DiagnosticsSchema.create(database);
            InstabugCore.reportError(throwable, "Couldn't run migration on DB version " + version);
        }
    }

    public static final void createSchema(SQLiteDatabase database) {
        DiagnosticsSchema.create(database);
    }

    public static final void dropSchema(SQLiteDatabase database) {
        DiagnosticsSchema.drop(database);
    }
}
