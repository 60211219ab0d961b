/*
 * Migrates cached ANR sessions into saved ANR incidents by matching each session directory against
 * process exit information. migrateSessions reads every old session directory and derives its
 * start time. It validates the sessions newest first against exit infos, then turns the validated
 * ones into incidents through migrateSession. Trace files act as shared state: validation copies
 * the exit trace into the baseline file and renames it to trace-vld.txt or trace-mig.txt, and
 * migrateSession then searches for the validated file. Order matters because each validation uses
 * the start time of the session processed just before it as an upper bound.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.model.AnrIncident
import com.instabug.anr.model.AnrMetadata
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.hasValidTrace
import com.instabug.commons.isImportanceFgOrVisible
import com.instabug.commons.isIncident
import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.snapshot.rename
import com.instabug.commons.utils.dropReproStepsIfNeeded
import com.instabug.commons.utils.getScreenshotsDir
import com.instabug.commons.utils.modifyWithHubData
import com.instabug.library.SpansCacheDirectory
import java.io.File
import java.io.FileInputStream

internal class AnrMigrationTaskImpl(
    private val crashesCacheDir: SessionCacheDirectory,
    private val exitInfoExtractor: ExitInfoExtractor,
    private val reproScreenshotsDir: SpansCacheDirectory,
    private val configurationsProvider: ConfigurationsProvider,
) : AnrMigrationTask {

    /**
     * All old session directory names are reported as migrated even when migration throws; in that
     * case the incident and timestamp lists are empty.
     */
    override fun migrateSessions(ctx: Context): MigrationResult {
        val oldSessionsDirectories = crashesCacheDir.oldSessionsDirectories

        return runCatching {
            // Sessions are processed newest first; each one is validated against the start time
            // of the session processed right before it.
            var previousValidSessionStartTime = Long.MAX_VALUE
            // Collects the exit info timestamps of sessions that yielded an incident, in
            // processing order.
            val incidentsTimeStamps = ArrayList<Long>()

            // Sorting forces every earlier step to run first, but after it the sequence handles
            // one session at a time, so the bound update below runs before the next session is
            // validated. The bound is taken from every result, invalid ones included. For start
            // times 300 and 200, session 300 is checked against Long.MAX_VALUE and session 200
            // against 300.
            val migratedIncidents = oldSessionsDirectories
                .asSequence()
                .map(::toDirAndStartTime)
                .onEach(::markAsMigratedIfNoStartTime)
                .filterNot { (_, startTime) -> startTime == null }
                .sortedByDescending { (_, startTime) -> startTime }
                .onEach { (sessionDir, _) -> "ANRs-V2 -> Processing session ${sessionDir.name}".logVerbose() }
                // Validate the session against the exit info recorded before the previously processed session started
                .map { dirAndStartTime -> validateSession(ctx, dirAndStartTime, previousValidSessionStartTime) }
                .onEach { result -> previousValidSessionStartTime = result.startTime }
                .onEach { it.infoTimeStamp?.let { timeStamp -> incidentsTimeStamps.add(timeStamp) } }
                .filterIsInstance<AnrRecord.MigratableRecord>()
                .mapNotNull { validMigratableRecord -> migrateSession(ctx, validMigratableRecord) }
                .toList()

            val migratedSessionsDirs = oldSessionsDirectories.map(File::getName)

            MigrationResult(migratedIncidents, migratedSessionsDirs, incidentsTimeStamps)
        }.getOrReportError(
            MigrationResult(
                emptyList(),
                oldSessionsDirectories.map(File::getName),
                emptyList(),
            ),
            "Failed to migrate Background ANRs",
            false,
        )
    }

    private fun migrateSession(
        ctx: Context,
        record: AnrRecord.MigratableRecord
    ): AnrIncident? {
        val sessionDir = record.sessionDir
        val isBackgroundAnr = record.isBackgroundAnr

        val finalTraceFile = runCatching {
            BgAnrCacheDirectory.TraceFileUtils.findValidatedTraceFile(sessionDir)
        }.getOrReportError(null, "ANRs-V2 -> Error while searching for validated trace file")

        var anr: AnrIncident? = null
        if (finalTraceFile != null) {
            // Background and foreground ANRs are gated by separate configuration flags; when the
            // relevant flag is off, no incident is built and the validated trace keeps its name.
            val shouldTrackAnrs = if (isBackgroundAnr) configurationsProvider.isAnrBackgroundEnabled else configurationsProvider.isEnabled
            if (shouldTrackAnrs) {
                anr = runCatching {
                    val stateSnapshot = StateSnapshotCaptor.getStateSnapshot(sessionDir)
                    stateSnapshot.modifyWithHubData()
                    stateSnapshot.dropReproStepsIfNeeded(16)

                    val reproScreensDir = stateSnapshot?.getScreenshotsDir(reproScreenshotsDir, 16)

                    val metadata = AnrMetadata(
                        id = sessionDir.name,
                        description = record.description,
                        reproStepsDirectory = reproScreensDir,
                        isBackgroundAnr = isBackgroundAnr,
                    )

                    AnrIncident.Factory().createFromAnrDetails(
                        ctx,
                        FileInputStream(finalTraceFile),
                        stateSnapshot,
                        IncidentMetadata.Factory.create(),
                        metadata,
                    )?.apply {
                        // Once an incident is built, the trace loses its validated name, just as
                        // it does on failure below.
                        sequenceNumber = 1
                        finalTraceFile.rename("trace-mig.txt")
                        schemaVersion = "v2"
                        AnrCache.save(this)
                        "ANRs-V2 -> Session ${sessionDir.name} migrated".logVerbose()
                    }
                }.onFailure {
                    finalTraceFile.rename("trace-mig.txt")
                }.getOrReportError(null, "ANRs-V2 -> Error while creating Anr incident.")
            }
        }
        return anr
    }

    private fun toDirAndStartTime(file: File): Pair<File, Long?> = runCatching {
        // The start time comes from the name of the start time file, so 12345-sst gives 12345; a
        // missing file or a non-numeric name gives null.
        file to CrashesCacheDir.getSessionStartTimeFile(file)?.name?.removeSuffix("-sst")?.toLongOrNull()
    }.getOrReportError(file to null, "ANRs-V2 -> Couldn't extract session start time")

    private fun markAsMigratedIfNoStartTime(pair: Pair<File, Long?>) {
        runCatching {
            val (sessionDir, startTime) = pair
            // Sessions that have a start time are left untouched here and go on to validation.
            if (startTime != null) return
            // Renaming the baseline trace marks a session with no detectable start time as migrated.
            BgAnrCacheDirectory.TraceFileUtils.findBaselineTraceFile(sessionDir)?.rename("trace-mig.txt")
            "ANRs-V2 -> Session ${sessionDir.name} marked as migrated (no start time available)".logVerbose()
        }.runOrReportError("ANRs-V2 -> Couldn't mark timeless session as migrated")
    }

    /**
     * Produces a MigratableRecord only when a baseline trace exists and the chosen exit info is an
     * incident whose trace can be copied into that baseline file; every other path yields an
     * InvalidRecord.
     */
    private fun validateSession(
        ctx: Context,
        pair: Pair<File, Long?>,
        previousValidSessionStartTime: Long,
    ): AnrRecord = pair.let { (sessionDir, startTime) ->
        val baselineTraceFile = runCatching {
            BgAnrCacheDirectory.TraceFileUtils.findBaselineTraceFile(sessionDir)
        }.getOrReportError(null, "ANRs-V2 -> Error while searching for baseline file")

        // The requireNotNull calls hold because sessions without a start time were filtered out
        // before validation.
        if (baselineTraceFile == null) AnrRecord.InvalidRecord(requireNotNull(startTime), null) else {
            var infoTimeStamp: Long? = null
            runCatching {
                val exitInfos = exitInfoExtractor.extract(ctx, requireNotNull(startTime)).exitInfos()
                "ANRs-V2 -> Reasonable Info for session ${sessionDir.name} $exitInfos".logVerbose()
                // Picks the last extracted info timestamped before the previous session's start,
                // so an exit that happened after that later session began is not attributed to
                // this one.
                val prominentInfo = exitInfos.lastOrNull { it.timestamp < previousValidSessionStartTime }
                "ANRs-V2 -> Prominent info for session ${sessionDir.name} $prominentInfo".logVerbose()
                // hasValidTrace receives a FileCopyAction that writes into the baseline file,
                // which is then renamed to trace-vld.txt on success.
                prominentInfo
                    ?.takeIf { it.isIncident() }
                    ?.takeIf { it.hasValidTrace(FileCopyAction(baselineTraceFile)) }
                    ?.let { extractedInfo ->
                        infoTimeStamp = extractedInfo.timestamp
                        "ANRs-V2 -> An incident detected for session ${sessionDir.name}".logVerbose()
                        baselineTraceFile.rename("trace-vld.txt")
                        // A session counts as a background ANR when the exit info's importance was
                        // neither foreground nor visible.
                        AnrRecord.MigratableRecord(pair.first, requireNotNull(pair.second), isBackgroundAnr = !(extractedInfo.isImportanceFgOrVisible()), description = extractedInfo.description, infoTimeStamp = infoTimeStamp)
                    }
                    ?: run {
                        "ANRs-V2 -> No incidents detected for session ${sessionDir.name}".logVerbose()
                        baselineTraceFile.rename("trace-mig.txt")
                        val record = AnrRecord.InvalidRecord(startTime, null)
                        infoTimeStamp = null
                        record
                    }
            }.runOrReportError("ANRs-V2 -> Couldn't validate session").onFailure {
                baselineTraceFile.rename("trace-mig.txt")
            }.getOrDefault(AnrRecord.InvalidRecord(requireNotNull(startTime), infoTimeStamp))
        }
    }
}
