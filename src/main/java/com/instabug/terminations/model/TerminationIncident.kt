/*
 * Models a termination incident whose saved state and screenshot attachment live under a
 * per-incident directory derived from the incident type and id. The create factory builds the
 * incident, writes the captured State as JSON into that directory and keeps only the resulting
 * Uri, then attaches a zipped repro-screenshots file when one is given. The state field stays null
 * after creation until loadState rereads it from stateUri, and clearState drops it again to
 * release the object.
 */
package com.instabug.terminations.model

import android.content.Context
import android.net.Uri
import com.instabug.commons.AttachmentsHolder
import com.instabug.commons.BasicAttachmentsHolder
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation
import com.instabug.library.model.Attachment
import com.instabug.library.model.State
import java.io.File

internal data class TerminationIncident(
    override val metadata: IncidentMetadata,
    val incidentId: Long,
) : Incident, AttachmentsHolder by BasicAttachmentsHolder() {
    override val type: Incident.Type
        get() = Incident.Type.Termination

    var description: String? = null

    var status: Int = 1
    var sessionId: String? = null
    var state: State? = null
    var stateUri: Uri? = null

    /**
     * Keyed by type name and incidentId, so create and any later lookup for the same id resolve
     * the same folder.
     */
    override fun getSavingDirOnDisk(ctx: Context): File =
        DiskHelper.getIncidentSavingDirectory(
            ctx,
            type.name,
            incidentId.toString(),
        )

    fun loadState(context: Context) {
        state = State.getState(context, stateUri)
    }

    fun clearState() {
        state = null
    }

    override fun toString(): String = "Termination(metadata=$metadata, id=$incidentId)"

    companion object Factory {

        /**
         * Runs creator with the new incident as receiver to set its mutable fields; unlike create,
         * nothing is written to disk.
         */
        inline fun createWith(
            id: Long,
            metadata: IncidentMetadata,
            creator: TerminationIncident.() -> Unit,
        ): TerminationIncident = TerminationIncident(
            metadata,
            id,
        ).apply(creator)

        fun create(
            context: Context?,
            id: Long,
            sessionId: String,
            state: State?,
            file: File?,
            metadata: IncidentMetadata = IncidentMetadata.create(),
        ): TerminationIncident {
            val incident = TerminationIncident(
                metadata = metadata,
                incidentId = id,
            )

            // Marks the state as foreground before serializing, so the written JSON carries that
            // status.
            state?.setAppStatusToForeground()
            // Without a context or state, stateUri stays null and loadState later passes null to
            // State.getState.
            val uri = if (context != null && state != null) {
                val savingDir = incident.getSavingDirOnDisk(context)
                val stateFile = DiskHelper.getIncidentStateFile(
                    savingDir,
                    "app_termination_state",
                )
                DiskUtils.with(context)
                    .writeOperation(
                        WriteStateToFileDiskOperation(
                            stateFile,
                            state.toJson(),
                        ),
                    )
                    .execute()
            } else null
            incident.stateUri = uri

            // The zip is attached only when both file and context are non-null.
            file?.let { zippedFile ->
                context?.let {
                    // isCopy from the helper is passed through to addAttachment; a null path means
                    // no attachment is added.
                    val (path, isCopy) = DiskHelper.getReproScreenshotsZipPath(
                        context,
                        incident.incidentId.toString(),
                        incident.getSavingDirOnDisk(context),
                        zippedFile,
                    )
                    path?.also {
                        incident.addAttachment(
                            Uri.parse(it),
                            Attachment.Type.VISUAL_USER_STEPS,
                            isCopy,
                        )
                    }
                }
            }

            incident.sessionId = sessionId

            return incident
        }
    }
}
