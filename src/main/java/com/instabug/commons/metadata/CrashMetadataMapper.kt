package com.instabug.commons.metadata

import com.instabug.anr.model.AnrIncident
import com.instabug.commons.models.Incident
import com.instabug.commons.utils.hasRateLimitedPrefix
import com.instabug.commons.utils.toUserAttributesMap
import com.instabug.crash.models.CrashIncident
import com.instabug.crash.models.CrashMetadata
import org.json.JSONObject

/**
 * Stateless mapper. Malformed stored JSON makes the JSONObject constructor throw, and that
 * exception reaches the caller uncaught.
 */
internal class CrashMetadataMapper : CrashMetadataConverter {

    /**
     * Converts an [AnrIncident] into [CrashMetadata].
     */
    override fun fromAnr(anr: AnrIncident): CrashMetadata {
        // Exception message from the "error" object of the stored JSON, falling back to a default text
        val exceptionMessage = anr.threadsJson
            ?.let { json -> JSONObject(json).optJSONObject("error")?.optString("exception") }
            ?.takeIf { it.isNotBlank() }
            ?: "Application Not Responding for at least 5000 ms."

        // Determine the incident type (foreground vs background ANR)
        val type = if (anr.state?.appStatus == "foreground") Incident.Type.ANR else Incident.Type.BG_ANR

        // Here the type is only ANR or BG_ANR, so incidentType is that enum name. The id is reused
        // unchanged for the rate-limit check.
        return CrashMetadata(
            incidentId = anr.temporaryServerToken,
            exceptionName = "ANRError",
            incidentType = when (type) {
                Incident.Type.FatalCrash -> "Crash"
                Incident.Type.NonFatalCrash -> "Non-Fatal"
                else -> type.name
            },
            exceptionMessage = exceptionMessage,
            metaData = anr.state?.toUserAttributesMap(),
            isRateLimited = hasRateLimitedPrefix(anr.temporaryServerToken)
        )
    }

    /**
     * Converts a [CrashIncident] into [CrashMetadata].
     */
    override fun fromCrash(crash: CrashIncident): CrashMetadata {
        // "error" object of the stored crash JSON, if any
        val detailsError = crash.errorJson
            ?.let { json -> JSONObject(json).optJSONObject("error") }

        // Extract "message" (optional)
        val exceptionMessage = detailsError?.optString("message")

        // Extract exception "name" (falls back to an empty string if missing)
        val exceptionName = detailsError?.optString("name")

        // The id is stringified the same way for incidentId and the rate-limit check. With no
        // "error" object, the name is "" and the message stays null. If the object exists without
        // "message", optString gives "".
        return CrashMetadata(
            incidentId = crash.id.toString(),
            exceptionName = exceptionName ?: "",
            incidentType = when (crash.type) {
                // FatalCrash maps to "Crash" and NonFatalCrash to "Non-Fatal". Other types pass
                // their enum name.
                Incident.Type.FatalCrash -> "Crash"
                Incident.Type.NonFatalCrash -> "Non-Fatal"
                else -> crash.type.name
            },
            exceptionMessage = exceptionMessage,
            metaData = crash.state?.toUserAttributesMap(),
            isRateLimited = hasRateLimitedPrefix(crash.id.toString())
        )
    }

}
