/*
 * Models one fatal hang, where the main thread was unresponsive, and builds it from captured
 * thread data. The factory derives an id from the current time and rewrites the main thread's
 * error JSON to describe the hang. It records the foreground activity as the category and gathers
 * device and user state. It writes that state to a file in the incident's own directory and keeps
 * only the file's Uri. It then adds screenshot and extra-file attachments. Attachment calls are
 * delegated to an inner holder.
 */
package com.instabug.fatalhangs.model

import android.content.Context
import android.net.Uri
import com.instabug.commons.AttachmentsHolder
import com.instabug.commons.BasicAttachmentsHolder
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.utils.updateScreenShotAnalytics
import com.instabug.fatalhangs.di.FatalHangsDi
import com.instabug.library.Feature
import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.storage.AttachmentsUtility
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributesDbHelper
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation
import com.instabug.library.logging.InstabugLog
import com.instabug.library.model.Attachment
import com.instabug.library.model.Report
import com.instabug.library.model.State
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.ReportHelper
import com.instabug.library.util.memory.MemoryUtils
import java.io.File
import org.json.JSONException
import org.json.JSONObject

internal class FatalHangIncident(
    val incidentId: String,
    override val metadata: IncidentMetadata
) : Incident, AttachmentsHolder {

    /**
     * All three AttachmentsHolder overrides forward to this holder.
     */
    private val attachmentsHolder = BasicAttachmentsHolder()

    override val type = Incident.Type.FatalHang

    var message: String? = null

    /**
     * Stays "NA" unless a current activity is found when the incident is created.
     */
    var category: String = "NA"

    var priority = 1

    var mainThreadData: String? = null

    var threadsData: String? = null

    var reportData: String? = null

    var state: State? = null

    var uri: Uri? = null

    /**
     * The directory depends on the type name and incidentId, so each incident's files go to their
     * own folder.
     */
    override fun getSavingDirOnDisk(ctx: Context): File {
        return DiskHelper.getIncidentSavingDirectory(ctx, type.name, incidentId)
    }

    override fun addAttachment(uri: Uri?, type: Attachment.Type, local: Boolean) {
        attachmentsHolder.addAttachment(uri, type, local)
    }

    override fun setAttachments(attachments: MutableList<Attachment>) {
        attachmentsHolder.setAttachments(attachments)
    }

    override fun getAttachments(): MutableList<Attachment> {
        return attachmentsHolder.getAttachments()
    }

    companion object

    internal object IncidentFactory {

        fun create(
            context: Context?,
            thresholdMillis: Long,
            mainThreadData: JSONObject,
            threadsData: String,
            metadata: IncidentMetadata
        ): FatalHangIncident? {
            // The log runs inside also on the null result just before it is returned, so no
            // incident is built and nothing is written.
            context ?: return null
                .also { InstabugSDKLogger.v("FatalHang", "Couldn't create a new instance of FatalHang due to a null context.") }

            // The id is the creation time in milliseconds as a string. It also names the
            // incident's directory on disk.
            val incident = FatalHangIncident(
                System.currentTimeMillis().toString(),
                metadata
            )

            // With thresholdMillis 5000, the message ends "more than 5000 milliseconds".
            incident.message = "The app\u2019s main thread was unresponsive for more than xxx milliseconds"
                .replace("xxx", thresholdMillis.toString())

            // The hang wording replaces name, exception and message only when an "error" object
            // exists. Otherwise it is null and the stack-trace step below does nothing.
            mainThreadData.optJSONObject("error")?.apply {
                put("name", "Fatal Hang")
                put("exception", "Fatal Hang: ${incident.message}")
                put("message", "Fatal Hang: ${incident.message}")
            }.also {
                // optString gives "" for a missing key, so any existing error object gets the
                // prefix. For example, "\tat a.b()" becomes "Fatal Hang: <message>\tat a.b()",
                // with no separator.
                val oldStackTrace = it?.optString("stackTrace")
                if (oldStackTrace != null) {
                    val stackTrace = "Fatal Hang: ${incident.message}$oldStackTrace"
                    it?.put("stackTrace", stackTrace)
                }

                it?.let {
                    mainThreadData.put("error", it)
                }
            }

            // The JSON is serialised after the edits, so the stored string carries the hang
            // wording.
            incident.mainThreadData = mainThreadData.toString()

            incident.threadsData = threadsData

            // The category becomes the fully qualified class name of the current activity.
            FatalHangsDi.getTrackingDelegate().currentRealActivity?.let {
                incident.category = it.javaClass.name
            }

            incident.state = State.getState(context)

            incident.state?.also { state ->
                val isLowMemory = MemoryUtils.isLowMemory(context)

                // User events are skipped under low memory or when the feature is not enabled. A
                // parse failure is logged, and the rest of state collection continues.
                if (!isLowMemory && InstabugCore.getFeatureState("USER_EVENTS") == Feature.State.ENABLED) {
                    try {
                        state.updateUserEvents()
                    } catch (e: JSONException) {
                        InstabugSDKLogger.e(
                            "IBG-CR",
                            "Got error while parsing user events logs", e
                        )
                    }
                }

                // Tags, user data and logs are filled only when no report-created listener is set.
                // With a listener, these fields stay as State.getState produced them.
                if (SettingsManager.getInstance().onReportCreatedListener == null) {
                    state.tags = InstabugCore.getTagsAsString()

                    if (InstabugCore.getFeatureState("USER_DATA") == Feature.State.ENABLED)
                        state.userData = InstabugCore.getUserData()

                    if (InstabugCore.getFeatureState("INSTABUG_LOGS") == Feature.State.ENABLED)
                        state.instabugLog = InstabugLog.getLogs()
                }

                state.userAttributes = UserAttributesDbHelper.getSDKUserAttributes()

                if (FatalHangsDi.getReproConfigurationsProvider().isReproStepsEnabled)
                    state.updateVisualUserSteps()

                state.updateScreenShotAnalytics()
            }

            // ReportHelper.update merges the listener's report into the state before the state is
            // written to disk.
            val report: Report = ReportHelper.getReport(InstabugCore.getOnReportCreatedListener())

            ReportHelper.update(incident.state, report)

            // This captures the state before it is cleared below, so the write uses the filled
            // object.
            val reportState = incident.state

            val stateFile = DiskHelper.getIncidentStateFile(
                incident.getSavingDirOnDisk(context),
                "fatal_hang_state"
            )

            incident.uri = DiskUtils
                .with(context)
                .writeOperation(WriteStateToFileDiskOperation(stateFile, reportState?.toJson()))
                .execute()

            // Dropping the state after writing leaves the incident holding it only through uri.
            incident.state = null

            if (FatalHangsDi.getReproConfigurationsProvider().isReproScreenshotsEnabled) {
                val cacheDir = FatalHangsDi.getReproScreenshotsCacheDir()

                // Screenshots are attached only when enabled and a current span directory exists.
                // isLocalCopy records whether the zip is a copy made for this incident.
                val reproCacheFile = cacheDir.currentSpanDirectory as File?

                if (reproCacheFile != null) {
                    val (photosZipPath, isLocalCopy) = DiskHelper.getReproScreenshotsZipPath(
                        context,
                        incident.incidentId,
                        incident.getSavingDirOnDisk(context),
                        reproCacheFile
                    )

                    if (photosZipPath != null) {
                        incident.addAttachment(
                            Uri.parse(photosZipPath),
                            Attachment.Type.VISUAL_USER_STEPS,
                            isLocalCopy
                        )
                    }
                }
            }

            // Each extra file becomes an ATTACHMENT_FILE, and entries for which no Uri can be made
            // are skipped. A null or empty map adds nothing.
            if (InstabugCore.getExtraAttachmentFiles() != null) {
                val extraAttachmentFiles = InstabugCore.getExtraAttachmentFiles()!!
                if (extraAttachmentFiles.size >= 1) {
                    for ((key, value) in InstabugCore.getExtraAttachmentFiles()!!) {
                        val attachment = AttachmentsUtility.getNewFileAttachmentUri(context, key, value)

                        if (attachment != null) {
                            incident.addAttachment(attachment, Attachment.Type.ATTACHMENT_FILE)
                        }
                    }
                }
            }

            return incident
        }
    }
}
