/*
 * Stores feature flags as key/value rows in the features_flags table through an optional
 * IBGDbManager; without one, reads return empty and writes do nothing. Reads are capped at a
 * fraction of the configured store limit. insert first reads the current rows and deletes those
 * whose keys are being sent again, then writes all incoming flags in one multi-row statement.
 * trimToLimit keeps only the rows with the highest ids, while deleteByKeys and deleteAll remove
 * rows directly.
 */
package com.instabug.library.featuresflags.caching

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg
import com.instabug.library.util.extenstions.runOrLogAndReport
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.roundToInt

@Instrumented
internal class FeaturesFlagDBManagerImpl(private val dbManager: IBGDbManager?) : FeatureFlagDBManager {

    override fun queryFlags(percentage: Float): List<IBGFeatureFlag> {
        val featureFlags = mutableListOf<IBGFeatureFlag>()
        // The limit is storeLimit scaled and rounded: with storeLimit 200 and percentage 0.5 it is
        // 100, and 1f reads up to the full limit.
        val queryLimit = (FeaturesFlagServiceLocator.getFeaturesFlagsConfigsProvider().storeLimit * percentage).roundToInt()
        var cursor: IBGCursor? = null
        try {
            cursor = dbManager?.query(
                "features_flags", null, null, null, null, null, null, queryLimit.toString()
            )
            if (cursor?.moveToFirst() == true) {
                do {
                    val featureFlagKey =
                        cursor.getString(cursor.getColumnIndexOrThrow("features_flags_key"))
                    val value =
                        cursor.getString(cursor.getColumnIndexOrThrow("features_flags_value"))
                    featureFlags.add(IBGFeatureFlag(featureFlagKey, value))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // On failure the flags read before the error are still returned, and the finally block
            // closes the cursor either way.
            IBGDiagnostics.reportNonFatalAndLog(
                e,
                "Error while getting Features flags from DB:  " + e.message,
                "IBG-Core"
            )
        } finally {
            cursor?.close()
        }
        return featureFlags
    }

    override fun insert(vararg ibgFeatureFlags: IBGFeatureFlag) {
        if (dbManager == null) return
        runCatching {
            // Only rows within storeLimit are returned here, so key matching covers at most that
            // many stored flags.
            val currentlyFlags = queryFlags(1f)
            // Old rows that share a key are removed first, so the insert leaves one row per
            // re-sent key. With stored a=1,b=2 and incoming b=3,c=4, b is deleted and then b=3 and
            // c=4 are added.
            deleteExisting(currentlyFlags, ibgFeatureFlags.toList())
            // Generate placeholders
            val placeholders = ibgFeatureFlags.joinToString(", ") { "(?, ?)" }
            // Build the query
            val query = ("\n" +
                    "        INSERT INTO features_flags\n" +
                    "        (features_flags_key,features_flags_value)\n" +
                    "        Values $placeholders\n" +
                    "        ").trimIndent()
            // Prepare args
            val params = mutableListOf<String>().apply {
                // Args follow placeholder order, key then value for each flag, so each "(?, ?)"
                // gets two of them.
                ibgFeatureFlags.forEach {
                    add(it.key)
                    add(it.value)
                }
            }.toTypedArray()
            // Insert
            dbManager.execSQL(query, params)
        }.runOrLogAndReport(
            "Inserting features flags to DataBase failed. ",
            featureRequest = "IBG-Core"
        )
    }

    fun deleteExisting(currentlyFlags: List<IBGFeatureFlag>, newFlags: List<IBGFeatureFlag>) {
        if (currentlyFlags.isNotEmpty()) {
            // Filter out incoming flags if duplicate
            val flagsToRemove = newFlags.toSet().filter { currentlyFlags.any { c -> c.key == it.key } }
            if (flagsToRemove.isNotEmpty()) {
                deleteByKeys(flagsToRemove.map { it.key })
            }
        }
    }

    override fun deleteByKeys(featureFlagKeys: List<String>) {
        // One delete runs per distinct key, so a key repeated in the list costs a single
        // statement.
        featureFlagKeys.toSet().forEach { key ->
            dbManager?.delete("features_flags", "features_flags_key = ?", listOf(IBGWhereArg(key, false)))
        }
    }

    override fun trimToLimit(limit: Int): Int {
        var rowsDeleted = 0
        runCatching {
            val params = mutableListOf<IBGWhereArg>().apply {
                add(IBGWhereArg("-1", true))
                add(IBGWhereArg(limit.toString(), true))
            }
            // LIMIT -1 lets SQLite return every row after skipping the newest limit ids, so all
            // older rows are deleted. With 250 rows and limit 200, the 50 lowest ids go. Params
            // bind in order: -1 to LIMIT and limit to OFFSET.
            val query = "features_flags_id IN (SELECT features_flags_id \n" +
                    "FROM features_flags\n" +
                    "ORDER BY features_flags_id DESC LIMIT ? OFFSET ?)"
            rowsDeleted = dbManager?.delete("features_flags", query, params) ?: 0
        }.runOrLogAndReport(
            "Delete features flags from DataBase when reached limit failed",
            featureRequest = "IBG-Core"
        )
        // This is zero when the database manager is missing or the delete fails.
        return rowsDeleted
    }

    override fun deleteAll() {
        dbManager?.delete("features_flags", null, null)
    }
}
