/*
 * Runs one insert against DiagnosticsDb's shared database on whichever thread executes it, with
 * the insert mode chosen by a numeric type code. Each path opens the database through its owner,
 * converts the values and returns the row id. When the database is not open, or the insert throws,
 * it logs through the owner and returns -1 instead of throwing.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.anr.network.a$a$$ExternalSyntheticOutline0;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;

/**
 * This class is used as a task to wrap the insert operations of {@link DiagnosticsDb};
 * the type selects plain insert, insert ignoring conflicts or insert replacing on conflict.
 */
public final class InsertTask implements ReturnableRunnable {

    /**
     * Codes read by run. Any value other than 0 or 1 falls through to the replace path, not only
     * 2.
     */
    static final int TYPE_NORMAL = 0;
    static final int TYPE_INSERT = 1;
    static final int TYPE_INSERT_OR_REPLACE = 2;

    /**
     * Supplies the database field, openDatabase, isDatabaseOpen and logDbMessage; the task holds
     * no connection of its own.
     */
    public final DiagnosticsDb owner;

    public final String table;
    public final String nullColumnHack;
    /**
     * Converted with toContentValues only when the task runs, not at construction.
     */
    public final IBGContentValues values;

    public final int type;

    public InsertTask(
            DiagnosticsDb owner,
            String table,
            String nullColumnHack,
            IBGContentValues values,
            int type
    ) {
        this.owner = owner;
        this.table = table;
        this.nullColumnHack = nullColumnHack;
        this.values = values;
        this.type = type;
    }

    /**
     * Called by the executor. The long result is boxed to a Long here, which DiagnosticsDb casts
     * back.
     */
    @Override
    public final Object run() {
        switch (type) {
            case TYPE_NORMAL:
                return runNormal();
            case TYPE_INSERT:
                return runInsert();
            default:
                return runInsertOrReplace();
        }
    }

    /**
     * insertOrThrow makes conflicts surface as exceptions, which the catch blocks turn into -1.
     */
    private long runNormal() {
        owner.openDatabase();
        long result;
        try {
            // Guards against openDatabase leaving the database null or closed; in that case a
            // message is logged and -1 is returned.
            if (owner.isDatabaseOpen()) {
                SQLiteDatabase database = owner.database;
                // Goes through the SQLiteInstrumentation wrapper whenever database is an
                // SQLiteDatabase instance.
                result =
                        database instanceof SQLiteDatabase
                                ? SQLiteInstrumentation.insertOrThrow(database, table, nullColumnHack, values.toContentValues())
                                : database.insertOrThrow(table, nullColumnHack, values.toContentValues());
            } else {
                owner.logDbMessage("DB insertion failed, database not initialized");
                result = -1;
            }
        } catch (Exception e) {
            // The log text combines a prefix, the exception's message and its stack trace. It is
            // only logged through the owner, not reported as a non-fatal.
            owner.logDbMessage(a$a$$ExternalSyntheticOutline0.m(e, new StringBuilder("DB insertion failed: "), e, "DB insertion failed due to: ").append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());
            result = -1;
        } catch (OutOfMemoryError e) {
            owner.logDbMessage(a$a$$ExternalSyntheticOutline0.m(e, new StringBuilder("DB insertion failed: "), e, "DB insertion failed due to: ").append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());
            result = -1;
        }
        return result;
    }

    /**
     * With CONFLICT_IGNORE a row that breaks a constraint is skipped, and SQLite returns -1, the
     * same value this method uses for errors.
     */
    private long runInsert() {
        owner.openDatabase();

        long result;
        try {
            if (owner.isDatabaseOpen()) {
                SQLiteDatabase database = owner.database;
                result =
                        database instanceof SQLiteDatabase
                                ? SQLiteInstrumentation.insertWithOnConflict(database, table, nullColumnHack, values.toContentValues(), SQLiteDatabase.CONFLICT_IGNORE)
                                : database.insertWithOnConflict(table, nullColumnHack, values.toContentValues(), SQLiteDatabase.CONFLICT_IGNORE);
            } else {
                owner.logDbMessage("DB insertion with on conflict failed database is not initialized");
                result = -1;
            }
        } catch (Exception e) {
            owner.logDbMessage(a$a$$ExternalSyntheticOutline0.m(e, new StringBuilder("DB insertion with on conflict failed: "), e, "DB insertion with on conflict failed due to: ").append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());
            result = -1;
        } catch (OutOfMemoryError e) {
            owner.logDbMessage(a$a$$ExternalSyntheticOutline0.m(e, new StringBuilder("DB insertion with on conflict failed: "), e, "DB insertion with on conflict failed due to: ").append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());
            result = -1;
        }
        return result;
    }

    /**
     * With CONFLICT_REPLACE the conflicting rows are deleted before the insert, so the returned id
     * belongs to the newly written row.
     */
    private long runInsertOrReplace() {
        owner.openDatabase();
        long result;
        try {
            if (owner.isDatabaseOpen()) {
                SQLiteDatabase database = owner.database;
                result =
                        database instanceof SQLiteDatabase
                                ? SQLiteInstrumentation.insertWithOnConflict(database, table, nullColumnHack, values.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE)
                                : database.insertWithOnConflict(table, nullColumnHack, values.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            } else {
                owner.logDbMessage("DB insertion with on conflict replace failed");
                result = -1;
            }
        } catch (Exception e) {
            owner.logDbMessage(a$a$$ExternalSyntheticOutline0.m(e, new StringBuilder("DB insertion with on conflict replace failed: "), e, "DB insertion with on conflict replace failed due to: ").append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());

            result = -1;
        } catch (OutOfMemoryError e) {
            owner.logDbMessage(a$a$$ExternalSyntheticOutline0.m(e, new StringBuilder("DB insertion with on conflict replace failed: "), e, "DB insertion with on conflict replace failed due to: ").append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());

            result = -1;
        }
        return result;
    }
}
