/*
 * Frustrating-experience events keyed by internal id: detected with a type, synced with an
 * optional external id, or saved as a bug report.
 */
package com.instabug.library.frustratingexperience

sealed class FrustratingExperienceEvent {

    class Detected(val type: String, val internalId: Long) : FrustratingExperienceEvent()
    class Synced(val internalId: Long, val externalId: String?) : FrustratingExperienceEvent()
    class BugReportSaved(val internalId: Long) : FrustratingExperienceEvent()
}
