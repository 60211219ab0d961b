/*
 * Drops bugs_table during a database migration only when querying it gives a null cursor, no rows
 * or an exception, so a table still holding rows is kept; a null database is skipped.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class DropBugsTableMigration implements DatabaseMigration {
    @Override
    public void migrate(SQLiteDatabase database) {
        if (database != null) {
            try (Cursor cursor = SQLiteInstrumentation.query(database, "bugs_table", null, null, null, null, null, null)) {
                // Only drop the table when it holds no rows
                if (cursor == null || cursor.getCount() <= 0) {
                    SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS bugs_table");
                }
            } catch (Exception ignored) {
                // A failed query, such as one on a table that no longer exists, still leads to the
                // drop, and IF EXISTS keeps that statement from failing on a missing table.
                SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS bugs_table");
            }
        }
    }
}
