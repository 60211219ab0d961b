/*
 * Keeps one process-wide handle to the diagnostics SQLite database and runs its reads and writes
 * on the diagnostics database executor. Insert, update, delete and query each wrap their arguments
 * and this instance in a task object and block on executeAndGet. The write methods turn a null
 * result into -1 or 0. InsertTask works through this object's openDatabase, isDatabaseOpen,
 * logDbMessage and shared database field, which synchronized methods guard. Transaction calls run
 * on the calling thread and are skipped entirely when transactions are disabled.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.amplifyframework.util.UserAgent$Builder;
import com.instabug.apm.ApmSurveyTask;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues;
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.library.util.threading.ReturnableExecutor;
import com.threed.jpct.GLSLShader$UniformMap;

import java.util.List;

import zendesk.suas.CombinedMiddleware$1;

public class DiagnosticsDb {

    /**
     * Only assigned inside initialize, so the first instance created stays for the life of the
     * process.
     */
    public static DiagnosticsDb instance;
    /**
     * Static and set together with instance; openDatabase, deleteDatabase and the schema helper
     * all rely on it being non-null.
     */
    public static SQLiteOpenHelper dbHelper;
    /**
     * Fetched once per instance; every insert, update, delete, query and executeAsync goes through
     * it.
     */
    public final ReturnableExecutor executor;
    /**
     * Null until openDatabase first runs; openDatabase replaces it whenever it is found closed.
     */
    public SQLiteDatabase database;
    /**
     * Tri-state cache: null means not decided yet, and isTransactionEnabled keeps retrying until
     * an application context exists.
     */
    public Boolean transactionsEnabled;

    public DiagnosticsDb() {
        executor = PoolProvider.getDiagnosticsDatabaseExecutor();
    }

    /**
     * Does nothing once an instance exists, so a later call with another helper leaves the first
     * helper in place.
     */
    public static synchronized void initialize(DiagnosticsDbHelper helper) {
        if (instance == null) {
            instance = new DiagnosticsDb();
            dbHelper = helper;
        }
    }

    /**
     * Builds the instance from the application context on first use and throws
     * IllegalStateException if there is no context yet, so callers must not get here before SDK
     * init.
     */
    public static synchronized DiagnosticsDb getInstance() {
        if (instance == null) {
            Context context = Instabug.getApplicationContext();
            if (context == null) {
                throw new IllegalStateException("IBG-Core is not initialized, call init(..) method first.");
            }
            initialize(new DiagnosticsDbHelper(context));
        }
        return instance;
    }

    public final synchronized boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    /**
     * Blocks until the executor runs the replace-on-conflict insert and returns the new row id;
     * InsertTask maps its own failures to -1, and a null task result also becomes -1.
     */
    public long insertOrReplace(final String tableName, final String pNullColumnHack, final IBGContentValues pValues) {

        InsertTask task = new InsertTask(
                this,
                tableName,
                pNullColumnHack,
                pValues,
                InsertTask.TYPE_INSERT_OR_REPLACE
        );
        Long rowId = (Long) executor.executeAndGet(task);
        if (rowId == null) {
            rowId = -1L;
        }
        return rowId;
    }

    /**
     * Reads the disabled flag only once a context exists, and caches its negation. Before that it
     * answers false without caching, so an early call does not fix the answer. Example: with no
     * context it returns false and the field stays null; later, with a context and the flag off,
     * it returns true and keeps it.
     */
    public final synchronized boolean isTransactionEnabled() {
        // If transactionEnabled status is not set previously
        if (transactionsEnabled == null) {
            // check if app context is available
            if (Instabug.getApplicationContext() != null) {
                // cache it
                transactionsEnabled = !InstabugCore.isDatabaseTransactionDisabled();
            }
        }

        return transactionsEnabled != null ? transactionsEnabled : false;
    }

    /**
     * Each InsertTask path and beginTransaction call this before touching database.
     * getWritableDatabase goes through the helper, which is where the file gets created or
     * upgraded.
     */
    public final synchronized void openDatabase() {
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
    }


    /**
     * Same path as insertOrReplace but ignores conflicts. SQLite returns -1 for an ignored row, so
     * a skipped duplicate looks the same as a failure to the caller.
     */
    public long insertIgnore(final String tableName, final String pNullColumnHack, final IBGContentValues pValues) {

        InsertTask task = new InsertTask(
                this,
                tableName,
                pNullColumnHack,
                pValues,
                InsertTask.TYPE_INSERT
        );
        Long rowId = (Long) executor.executeAndGet(task);
        if (rowId == null) {
            rowId = -1L;
        }
        return rowId;
    }

    /**
     * Meant to pair with an earlier beginTransaction. Because both methods check the same cached
     * flag, a disabled setting skips both calls and the pair stays balanced. Exceptions and
     * OutOfMemoryError are reported as non-fatal and logged instead of thrown.
     */
    public synchronized void endTransaction() {
        try {
            if (isDatabaseOpen()) {
                if (isTransactionEnabled()) database.endTransaction();
            } else {
                logDbMessage("DB end transaction not successful");
            }
        } catch (Exception e) {
            IBGDiagnostics.reportNonFatal(e, "DB end transaction not successful due to: " + e.getMessage());
            logDbMessage("DB end transaction not successful due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            IBGDiagnostics.reportNonFatal(e, "DB end transaction not successful due to: " + e.getMessage());
            logDbMessage("DB end transaction not successful due to: " + e.getMessage());
        }
    }

    /**
     * Plain insert via insertOrThrow, so a constraint violation inside the task comes back as -1
     * and not as an exception.
     */
    public long insert(final String tableName, final String pNullColumnHack, final IBGContentValues pValues) {
        InsertTask task = new InsertTask(
                this,
                tableName,
                pNullColumnHack,
                pValues,
                InsertTask.TYPE_NORMAL
        );
        Long result = (Long) executor.executeAndGet(task);
        if (result == null) {
            result = -1L;
        }
        return result;
    }

    /**
     * Logs the caller's message as a warning only while the database is open. Otherwise it logs an
     * error about the null or closed state, and the caller's text is dropped.
     */
    public final synchronized void logDbMessage(String message) {
        if (database == null) {
            InstabugSDKLogger.e("IBG-Core", "Attempted to do operation on an uninitialized database. Falling back silently");
        } else if (!database.isOpen()) {
            InstabugSDKLogger.e("IBG-Core", "Attempted to do operation on a closed database. Falling back silently");
        } else
            InstabugSDKLogger.w("IBG-Core", message);
    }

    /**
     * Queues the task without waiting, so the caller gets no result and no error back.
     */
    public void executeAsync(String sql) {
        ApmSurveyTask task = new ApmSurveyTask(20, this, sql);
        executor.execute(task);
    }

    /**
     * Blocks for the task's integer result and turns null into 0. DiagnosticsTableCleaner calls
     * this with a null whereClause and null whereArgs.
     */
    public int delete(final String tableName, final String whereClause, final List<String> whereArgs) {

        GLSLShader$UniformMap task = new GLSLShader$UniformMap(
                this,
                tableName,
                whereClause,
                whereArgs,
                3
        );
        Integer result = (Integer) executor.executeAndGet(task);
        if (result == null) {
            result = 0;
        }
        return result;
    }

    /**
     * Unlike the write methods, the executor's result is returned as it is, so a null cursor
     * reaches the caller and must be checked there.
     */
    public IBGCursor query(final String tableName, final String[] columns, final String selection, final List<String> selectionArgs, final String groupBy, final String having, final String orderBy) {

        UserAgent$Builder builder = new UserAgent$Builder(
                this,
                tableName,
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy,
                1
        );
        return (IBGCursor) executor.executeAndGet(builder);
    }

    /**
     * Blocks for the task's integer result and returns 0 when the task yields null.
     */
    public int update(final String tableName, final IBGContentValues values, final String whereClause, final List<String> whereArgs) {
        CombinedMiddleware$1 task = new CombinedMiddleware$1(
                this,
                tableName,
                values,
                whereClause,
                whereArgs,
                1
        );
        Integer result = (Integer) executor.executeAndGet(task);
        if (result == null) {
            result = 0;
        }
        return result;
    }

    /**
     * Opens the database first so a transaction can start before any task has run. When
     * transactions are disabled nothing starts.
     */
    public synchronized void beginTransaction() {
        openDatabase();

        try {
            if (isDatabaseOpen()) {
                if (isTransactionEnabled()) database.beginTransaction();
            } else {
                logDbMessage("DB transaction failed");
            }
        } catch (Exception e) {
            IBGDiagnostics.reportNonFatal(e, "DB transaction failed: " + e.getMessage());
            logDbMessage("DB transaction failed due to:" + e.getMessage());
        } catch (OutOfMemoryError e) {
            IBGDiagnostics.reportNonFatal(e, "DB transaction failed: " + e.getMessage());
            logDbMessage("DB transaction failed due to: " + e.getMessage());
        }
    }

    /**
     * Closes the helper before deleting the file named by the helper, and returns whether the
     * platform's deleteDatabase removed it.
     */
    public synchronized boolean deleteDatabase(Context context) {
        dbHelper.close();
        return context.deleteDatabase(dbHelper.getDatabaseName());
    }

}
