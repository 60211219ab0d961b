/*
 * Collects ANRs found in the platform's process exit records and stores each as an incident in the
 * ANR cache. captureEarlyAnrs checks the V2 flag and the last SDK state, reads exit records
 * through fetchExitInfos, and keeps reportable ANRs whose timestamps were not already migrated. It
 * then turns each of those into an AnrIncident with buildAnrReport and inserts it. The last
 * migration time in the configurations provider decides which records are read, and it is reset to
 * now at the end of each run that does not throw.
 */
package com.instabug.anr.early_anr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.ExitInfo
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.isAnr
import com.instabug.commons.isReportable
import com.instabug.commons.logging.logDebug
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.utils.updateScreenShotAnalytics
import com.instabug.crash.CrashStateProvider
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.State
import com.instabug.library.util.TimeUtils
import java.io.IOException
import org.json.JSONException

internal class EarlyAnrHandler(
    private val configurationsProvider: AnrConfigurationsProvider,
    private val infoExtractor: ExitInfoExtractor
) : EarlyAnrCapturer {

    override fun captureEarlyAnrs(ctx: Context, migratedAnrsTimestamps: List<Long>) {
        runCatching {
            if (configurationsProvider.isAnrV2Enabled) {
                if (InstabugCore.isLastSDKStateEnabled(ctx)) {
                    logDebug("ANRs-V2 -> getting exit info")
                    fetchExitInfos(infoExtractor, ctx)?.let { exitInfoList ->
                        logDebug("ANRs-V2 -> filtering exit info list $exitInfoList")
                        // Example: exits at 100 and 200, with 200 in migratedAnrsTimestamps, leave
                        // only the one at 100; records without a trace stream are then dropped by
                        // mapNotNull.
                        exitInfoList
                            .filter { exitInfo -> exitInfo.isAnr() && exitInfo.isReportable() }
                            .filterNot { exitInfo -> exitInfo.timestamp in migratedAnrsTimestamps }
                            .mapNotNull { exitInfo -> buildAnrReport(exitInfo, ctx) }
                            .forEach { AnrCache.insert(it) }
                    }
                }
            }

            // Runs even when V2 or the last SDK state is disabled, so exits from that period are
            // not read on a later run; it is skipped if anything above throws, because runCatching
            // stops there.
            configurationsProvider.lastMigrationTime = TimeUtils.currentTimeMillis()
        }.runOrReportError("ANRs-V2 -> something went wrong while capturing early anr", true)
    }

    fun fetchExitInfos(extractor: ExitInfoExtractor, context: Context): List<ExitInfo>? {
        // A stored time equal to anrMigrationTimePref.second is treated as no earlier run having
        // saved a time.
        val isFirstStart = configurationsProvider.lastMigrationTime == CrashStateProvider.anrMigrationTimePref.second
        if (isFirstStart) {
            logDebug("ANRs-V2 -> last migration time is ${configurationsProvider.lastMigrationTime}")
        }

        return if (isFirstStart) {
            // With no saved time to filter by, only the latest 5 exit records are read.
            extractor.extractLatest(context, 5)
        } else {
            // Otherwise only exits recorded since the last saved run time are read.
            extractor.extractSince(context, configurationsProvider.lastMigrationTime).exitInfos
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun buildAnrReport(exitInfo: ExitInfo, context: Context): AnrIncident? {
            // Yields null when the record has no trace stream, which captureEarlyAnrs drops; IO or
            // JSON errors propagate to the runCatching there.
            return exitInfo.traceStream()?.let { stream ->
                logDebug("ANRs-V2 -> found Anr $exitInfo and added for sync ")
                // The device state is captured at report time with screenshot analytics updated,
                // then passed to the incident along with new metadata and the exit description.
                State.getNonChangingState(context).also {
                    it.updateScreenShotAnalytics()
                }.let {
                    AnrIncident.AnrIncidentFactory().createFromStream(
                        context,
                        stream,
                        it,
                        IncidentMetadata.Factory.create(),
                        exitInfo.description
                    )
                }
            }
        }
    }
}
