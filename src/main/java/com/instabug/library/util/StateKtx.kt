/*
 * Extension functions that copy a Report's data into a State, or clear the State's logs.
 * updateFromReport runs the tags and attributes step before the logs step, and the logs step also
 * registers each file attachment through Instabug rather than on the State.
 */
package com.instabug.library.util

import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.Report
import com.instabug.library.model.State

internal fun State.dropLogs() {
    setNetworkLogs("[]")
    setInstabugLog("[]")
    clearConsoleLogs()
    clearUserSteps()
    setUserEvents("[]")
}

internal fun State.updateFromReport(report: Report) {
    updateStateMetadataFromReport(report)
    updateStateLogsAndAttachmentsFromReport(report)
}

internal fun State.updateStateLogsAndAttachmentsFromReport(report: Report) {
    appendConsoleLog(report.consoleLog)

    // User data is copied only while the USER_DATA feature is enabled.
    report.userData
        ?.takeIf { InstabugCore.getFeatureState("USER_DATA") == Feature.State.ENABLED }
        ?.run(::setUserData)

    report.fileAttachments.forEach { (uri, name) ->
        Instabug.addFileAttachment(uri, name)
    }
}

internal fun State.updateStateMetadataFromReport(report: Report) {
    val tags = report.tags.joinToString(", ")
    // Existing tags "a" plus report tags [b, c] give "a, b, c"; blank existing tags give "b, c";
    // empty report tags keep "a".
    val currentTags = getTags()?.takeIf(String::isNotBlank)
        ?.run { if (tags.isEmpty()) this else "$this, $tags" } ?: tags

    setTags(currentTags)

    val userAttributes = ReportHelper.getUserAppendedAttributes(report.userAttributes)
    setUserAttributes(userAttributes)
}
