/*
 * Stores web view traces in the apm_web_view_trace table through the DatabaseManager. Each row is
 * linked to a UI trace id, and sessions are reached through the apm_ui_traces table. Each
 * operation catches any Throwable, logs it, reports it as non-fatal and then returns a fallback: 0
 * deleted rows, a null session or trace list, or -1 from insert. Rows are built by an injectable
 * mapper and read by an injectable cursor parser, which default to the trace-specific
 * implementations.
 */
package com.instabug.apm.webview.webview_trace.handler

import android.content.ContentValues
import android.database.Cursor
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.webview.webview_trace.model.TraceContentValuesMapper
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModelParser
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.map.Mapper
import com.instabug.library.parse.Parser
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class WebViewsCacheHandlerImpl(
    private val databaseManager: DatabaseManager,
    private val logger: InternalLogger,
    private val modelContentValuesMapper: Mapper<Pair<WebViewCacheModel, Long>, ContentValues> = TraceContentValuesMapper(),
    private val cursorParser: Parser<Cursor?, List<WebViewCacheModel>?> = WebViewCacheModelParser()
) : WebViewsCacheHandler {


    /**
     * Keeps the keepCount rows with the highest ids across all sessions and deletes the rest. For
     * example, with ids 1 to 10 and keepCount 3, ids 1 to 7 are removed and 7 is returned.
     */
    override fun deleteOldTraces(keepCount: Int): Int {
        databaseManager.openDatabase()
        var deletedCount = 0
        try {
            deletedCount = databaseManager.openDatabase().delete(
                "apm_web_view_trace",
                "id NOT IN (SELECT id FROM apm_web_view_trace ORDER BY id DESC  LIMIT ?)",
                arrayOf(keepCount.toString())
            )
        } catch (t: Throwable) {
            logError(t)
        }

        return deletedCount
    }

    /**
     * Reads the session_id of the UI trace row with this id; returns null if there is no row, the
     * column is absent or the query fails.
     */
    override fun getSessionId(uiTraceId: Long): String? {
        val db = databaseManager.openDatabase()
        var sessionId: String? = null
        try {
            db.query(
                "apm_ui_traces",
                arrayOf("session_id"),
                "id = ?",
                arrayOf(uiTraceId.toString()),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {

                    // getColumnIndex returns -1 for an absent column, which is checked on the next
                    // line.
                    val columnIndex = cursor.getColumnIndex("session_id")
                    if (columnIndex >= 0) {
                        sessionId = cursor.getString(columnIndex)
                    }
                }
            }
        } catch (t: Throwable) {
            logError(t)
        }
        return sessionId
    }

    /**
     * Deletes this session's rows except the keepCount with the highest ids among them, leaving
     * other sessions untouched. The session id is bound twice because both the outer filter and
     * the subquery use it. For example, session ids 4, 8 and 9 with keepCount 2 delete row 4 and
     * return 1.
     */
    override fun deleteSessionTraces(sessionId: String, keepCount: Int): Int {
        databaseManager.openDatabase()
        var deletedCount = 0
        try {
            databaseManager.openDatabase().delete(
                "apm_web_view_trace",
                "ui_trace_id IN (SELECT id FROM apm_ui_traces WHERE session_id = ? ) " +
                        "AND id NOT IN (SELECT apm_web_view_trace.id " +
                        "FROM apm_web_view_trace " +
                        "INNER JOIN apm_ui_traces ON " +
                        "apm_web_view_trace.ui_trace_id = apm_ui_traces.id " +
                        "WHERE apm_ui_traces.session_id = ? " +
                        "ORDER BY apm_web_view_trace.id DESC  LIMIT ?)",
                arrayOf(sessionId, sessionId, keepCount.toString())
            ).let {
                deletedCount = it
            }
        } catch (t: Throwable) {
            logError(t)
        }
        return deletedCount
    }

    override fun insert(entry: WebViewCacheModel, uiTraceId: Long): Long {
        val db = databaseManager.openDatabase()
        var insertId: Long = -1
        try {
            // The mapper combines the entry and its uiTraceId into one row of values.
            val contentValues = modelContentValuesMapper.map(Pair(entry, uiTraceId))
            // -1 is kept as the result both when SQLite reports a failed insert and when an
            // exception is thrown, and callers check for it.
            insertId = db.insert(
                "apm_web_view_trace",
                null,
                contentValues
            )
        } catch (t: Throwable) {
            logError(t)
        }

        return insertId
    }

    override fun getTraces(uiTraceId: Long): List<WebViewCacheModel>? {
        var result: List<WebViewCacheModel>? = null
        val db = databaseManager.openDatabase()
        try {
            val cursor: Cursor? = db.query(
                "apm_web_view_trace", null,
                "ui_trace_id = ?",
                arrayOf(uiTraceId.toString()),
                null,
                null,
                null
            )
            // The inner finally closes the cursor even if parsing throws; the outer catch then
            // logs the error and the result stays null.
            try {
                result = cursorParser.parse(cursor)
            } finally {
                cursor?.close()
            }
        } catch (t: Throwable) {
            logError(t)
        }

        return result
    }

    override fun clear() {
        val db = databaseManager.openDatabase()
        try {
            // No where clause, so every stored trace from every session is removed.
            db.delete("apm_web_view_trace", null, null)
        } catch (t: Throwable) {
            logError(t)
        }
    }

    /**
     * The shared error path both logs the error and reports it as non-fatal, with the same
     * message.
     */
    private fun logError(t: Throwable) {
        logger.logSdkError("APM WebViewTraces Database error", t)
        IBGDiagnostics.reportNonFatal(t, "APM WebViewTraces Database error")
    }
}
