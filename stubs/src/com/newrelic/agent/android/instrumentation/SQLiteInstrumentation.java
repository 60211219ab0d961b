// Stand-in for New Relic's SQLiteInstrumentation (android-agent, not served): hands each call on to the
// SQLiteDatabase unchanged.
package com.newrelic.agent.android.instrumentation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Passes each call straight to the given SQLiteDatabase and records nothing around it, unlike New
 * Relic's agent, which times its database calls.
 */
public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }

    public static void execSQL(SQLiteDatabase db, String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public static long insertWithOnConflict(SQLiteDatabase db, String table, String nullColumnHack,
            ContentValues values, int conflictAlgorithm) {
        return db.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    public static long insertOrThrow(SQLiteDatabase db, String table, String nullColumnHack, ContentValues values) {
        return db.insertOrThrow(table, nullColumnHack, values);
    }

    public static Cursor query(SQLiteDatabase db, String table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having, String orderBy) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

}
