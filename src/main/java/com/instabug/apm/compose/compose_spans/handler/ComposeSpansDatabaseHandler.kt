/*
 * Stores compose span cache models in the apm_compose_spans table, where it inserts, reads, trims,
 * zeroes or deletes rows. Every operation gets the database through the database property and
 * catches any Throwable. The error is logged and reported, and a fallback is returned where one is
 * needed: -1 for an insert, null for a lookup and 0 for a deletion count.
 */
package com.instabug.apm.compose.compose_spans.handler

import android.content.ContentValues
import android.database.Cursor
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper
import com.instabug.library.map.Mapper
import com.instabug.library.parse.Parser
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ComposeSpansDatabaseHandler(
    private val databaseManager: DatabaseManager,
    private val modelContentValuesMapper: Mapper<Pair<ComposeSpansCacheModel, String>, ContentValues>,
    private val cursorParser: Parser<Cursor?, MutableList<ComposeSpansCacheModel>>,
    private val logger: InternalLogger,
) : ComposeSpanHandler {

    /**
     * Inserts one row built by the mapper from the model and session id pair; a thrown error
     * yields -1, which ComposeSpansHandlerImpl treats as a failed save.
     */
    override fun resolveTimestamp(
        model: ComposeSpansCacheModel,
        sessionId: String,
    ): Long =
        try {
            database.insert(
                "apm_compose_spans",
                null,
                modelContentValuesMapper.map(model to sessionId),
            )
        } catch (t: Throwable) {
            t.logDatabaseError()
            -1
        }

    // Clears the screen flag and timings of every cached span
    override fun flush() {
        try {
            // A null where clause and null arguments apply the update to every row, not just one
            // session's rows.
            database
                .update(
                    "apm_compose_spans",
                    ContentValues().apply {
                        put("show_as_screen", 0)
                        put("start_timestamp_micros", 0)
                        put("duration_micros", 0)
                    },
                    null,
                    null,
                )
        } catch (t: Throwable) {
            t.logDatabaseError()
        }
    }

    /**
     * The database is not held: each read calls openDatabase again, so a method that reads this
     * property twice asks the manager twice.
     */
    val database: SQLiteDatabaseWrapper
        get() = databaseManager.openDatabase()

    // Keeps only the newest [limit] spans across all sessions
    override fun setLimit(limit: Int) {
        try {
            // The subquery keeps the highest span_id values, up to limit of them; with ids 1 to 10
            // and a limit of 7, ids 1 to 3 are deleted. A limit of 0 leaves the subquery empty, so
            // every row is deleted.
            val query = "span_id NOT IN (SELECT span_id FROM apm_compose_spans" +
                " ORDER BY span_id DESC " +
                " LIMIT ?)"
            database.delete(
                "apm_compose_spans",
                query,
                arrayOf(limit.toString()),
            )
        } catch (t: Throwable) {
            t.logDatabaseError()
        }
    }

    override fun reset() {
        try {
            database.delete(
                "apm_compose_spans",
                null,
                null,
            )
        } catch (t: Throwable) {
            t.logDatabaseError()
        }
    }

    override fun findSpans(sessionId: String): List<ComposeSpansCacheModel>? =
        try {
            // use closes the cursor once the parser has built the list, even if parsing throws.
            database.query(
                "apm_compose_spans",
                null,
                "session_id = ?",
                arrayOf(sessionId),
                null,
                null,
                null,
            ).use { cursor ->
                cursorParser.parse(cursor)
            }
        } catch (t: Throwable) {
            t.logDatabaseError()
            null
        }

    // Deletes the session's spans beyond the newest [limit] and returns how many were removed
    override fun getCachedInt(sessionId: String, limit: Int): Int {
        var count = 0
        try {
            // sessionId is bound twice: the outer clause limits deletion to the session, and the
            // inner one ranks only that session's rows. With 12 spans and a limit of 10, the two
            // lowest span_ids are deleted and 2 is returned.
            val numOfSpansCacheQuery = "session_id = ? AND span_id NOT IN" +
                " (SELECT span_id FROM apm_compose_spans " +
                "WHERE session_id = ?" +
                " ORDER BY span_id DESC " +
                " LIMIT ?)"
            val db = database
            count = db.delete(
                "apm_compose_spans",
                numOfSpansCacheQuery,
                arrayOf(sessionId, sessionId, limit.toString()),
            )
        } catch (t: Throwable) {
            t.logDatabaseError()
        }
        return count
    }

    /**
     * Sends the same message to the internal logger and to IBGDiagnostics as a non-fatal report.
     */
    fun Throwable.logDatabaseError() {
        logger.logError("ComposeSpans Database error", this)
        IBGDiagnostics.reportNonFatal(this, "ComposeSpans Database error")
    }
}
