/*
 * Cuts the app flows attached to a cached session down to the configured request limit, keeping
 * the newest by timestamp. It records on layoutBounds how many there were and how many were
 * dropped, so AppFlowJsonMapper can report them.
 */
package com.instabug.apm.appflow

import com.instabug.apm.appflow.configuration.AppFlowConfiguration
import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.appflow.model.AppFlowRecord
import com.instabug.apm.cache.model.Session
import com.instabug.apm.networking.mapping.sessions.SessionConsumer

internal class AppFlowSessionTrimmer(
    private val handler: AppFlowHandler,
    private val configurationProvider: AppFlowConfiguration
) : SessionConsumer {
    override fun accept(sessionId: String, sessionCacheModel: Session) {
        // get session's flows
        val paperFlows = handler.getRecords(sessionId)
        // trim flows if exceed limit
        val requestLimit = configurationProvider.requestLimit
        val trimmedFlow = if (paperFlows.size > requestLimit)
            paperFlows.sortedWith(SessionFlowComparator())
                .take(requestLimit)
        else paperFlows
        sessionCacheModel.layoutBounds?.run {
            // Only set when records were dropped: 250 records with a limit of 200 give contentLeft
            // 250 and contentTop 50. Without trimming, earlier values stay as they are.
            if (trimmedFlow.size < paperFlows.size) {
                contentLeft = paperFlows.size
                contentTop = paperFlows.size - trimmedFlow.size
            }
        }
        // set session with flows after been trimmed
        sessionCacheModel.appFlows = trimmedFlow
    }

    private class SessionFlowComparator : Comparator<AppFlowRecord> {
        override fun compare(o1: AppFlowRecord?, o2: AppFlowRecord?): Int {
            // The arguments are swapped to sort newest first. A null timestamp compares below any
            // value, so those records sort last and are trimmed first.
            return compareValues(o2?.timestamp, o1?.timestamp)
        }
    }
}
