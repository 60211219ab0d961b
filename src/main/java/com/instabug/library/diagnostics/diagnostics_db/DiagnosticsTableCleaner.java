/*
 * Empties each diagnostics table listed here through the shared DiagnosticsDb, issuing one
 * blocking delete per table with no where clause, in list order.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DiagnosticsTableCleaner {
    public static final List<String> tableNames = CollectionsKt.listOf(new String[]{"sdk_events", "diagnostics_custom_traces", "custom_traces_attributes", "non_fatal", "non_fatal_occurrence"});

    public static final void clearTables() {
        DiagnosticsDb db = DiagnosticsDb.getInstance();
        for (String tableName : tableNames) {
            db.delete(tableName, null, null);
        }
    }
}
