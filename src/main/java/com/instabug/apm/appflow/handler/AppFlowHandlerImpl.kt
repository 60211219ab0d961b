/*
 * Routes app-flow operations to a cache handler and tags each one with the current app launch id,
 * so reads and writes are scoped to this launch. Every operation except getSessionFlows and clear
 * goes through runIfEnabled, so when the configuration is disabled it returns null without
 * touching the cache. Session changes drive the flow lifecycle. startNewSessionFlows ends the
 * previous session's flows and attaches flows to the new session. migrateSessionFlows records
 * counts in session metadata, trims excess flows and starts flows under the new id. Most Boolean
 * results turn cache row ids or row counts into success flags.
 */
package com.instabug.apm.appflow.handler

import com.instabug.apm.appflow.configuration.AppFlowConfiguration
import com.instabug.apm.appflow.log.logDroppedFlowsCount
import com.instabug.apm.appflow.model.AppFlowSessionState
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler
import com.instabug.apm.handler.session.SessionHandler
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.SpanIDProvider

internal class AppFlowHandlerImpl(
    private val cacheHandler: AppFlowCacheHandler,
    private val sessionMetaDataCacheHandler: SessionMetaDataCacheHandler,
    private val sessionHandler: SessionHandler,
    private val configurations: AppFlowConfiguration,
    private val logger: InternalLogger,
    appLaunchIdProvider: SpanIDProvider,
) : AppFlowHandler {

    /**
     * The provider is called once, on first use, and the value is reused for every later call, so
     * all cache calls from this instance share one launch id.
     */
    private val appLaunchId by lazy(appLaunchIdProvider::getValue)

    override fun startNewSessionFlows(newSession: String): Int? = runIfEnabled {
        // End previous session flows
        val previousSessionId = sessionHandler.getPreviousSessionId()
        // With no previous session nothing is ended, and attachment still runs. The method returns
        // whatever attachFlowsToSession returns, or null when disabled.
        previousSessionId?.let { cacheHandler.endSessionFlows(it, appLaunchId) }

        cacheHandler.attachFlowsToSession(newSession, appLaunchId)
    }

    override fun getSessionFlows(sessionId: String): List<AppFlowSessionState> = cacheHandler.getSessionFlows(sessionId)

    override fun getFlowsForSessions(sessionIds: List<String>): List<AppFlowSessionState>? = runIfEnabled {
        cacheHandler.getFlowsForSessions(sessionIds, appLaunchId)
    }

    override fun addFlowRecord(name: String, duration: Long, startedAt: Long, isThresholdExceeded: Boolean): Boolean? = runIfEnabled {
        val flow = AppFlowSessionState(
            flowName = name,
            duration = duration,
            startedAt = startedAt,
            appLaunchId = appLaunchId,
            sessionId = sessionHandler.getCurrentSession()?.id,
            previousSessionId = sessionHandler.getPreviousSessionId(),
            isThresholdExceeded = isThresholdExceeded,
        )
        // An id of -1 is treated as a failed insert, and any other returned id counts as success.
        cacheHandler.insertFlow(flow) != -1L
    }

    override fun incrementFlowCount(name: String, increment: Int): Boolean? = runIfEnabled {
        // True only when at least one row changed. A result of 0 means nothing matched this name
        // within the current launch.
        cacheHandler.incrementFlowCount(
            name,
            increment,
            appLaunchId,
        ) > 0
    }

    override fun updateFlowStatus(id: Int, status: Boolean?): Boolean? = runIfEnabled {
        cacheHandler.updateFlowStatus(
            id,
            status,
            appLaunchId,
        ) > 0
    }

    override fun setFlowDuration(name: String, duration: Long): Boolean? = runIfEnabled {
        cacheHandler.setFlowDuration(name, duration, appLaunchId) > 0
    }

    override fun getFlowAttributeCount(name: String): Int? = runIfEnabled {
        cacheHandler.getAttributeCount(name, appLaunchId)
    }

    override fun addFlowAttribute(name: String, key: String, value: String): Boolean? = runIfEnabled {
        cacheHandler.addAttribute(name = name, key = key, value = value, appLaunchId = appLaunchId) != -1L
    }

    override fun removeFlowAttribute(name: String, key: String): Boolean? = runIfEnabled {
        cacheHandler.removeAttribute(name, key, appLaunchId) > 0
    }

    override fun updateFlowAttribute(name: String, key: String, newValue: String): Boolean? = runIfEnabled {
        cacheHandler.updateAttribute(name, key, newValue, appLaunchId) > 0
    }

    override fun dropFlows(truncate: Boolean): Boolean? = runIfEnabled {
        cacheHandler.dropFlows(truncate, appLaunchId) > 0
    }

    override fun endAllFlows() {
        runIfEnabled {
            cacheHandler.endAllFlows(appLaunchId)
        }
    }

    override fun migrateSessionFlows(
        newSessionId: String,
        explicitPreviousSessionId: String?,
    ): Boolean? = runIfEnabled {
        // An explicit id wins; otherwise the session handler looks up a predecessor of
        // newSessionId. If neither exists, the block returns false and nothing is written.
        val sessionIdToMigrate = explicitPreviousSessionId ?: sessionHandler.findPreviousSessionId(newSessionId) ?: return@runIfEnabled false
        // migrate the flows for the current session id to the new one
        val flowsCount = cacheHandler.getFlowsCount(sessionIdToMigrate)
        // The count is read and stored before trimming, so the metadata keeps the total from
        // before the drop. For example, with 12 flows and dropExcessFlows reporting 2, the
        // metadata gets 12 flows and 2 dropped, and 2 is logged.
        sessionMetaDataCacheHandler.setFlowsCount(sessionIdToMigrate, flowsCount)

        // update the flows count for the previous flows if it exceeds the max allowed number
        val dropCount = cacheHandler.dropExcessFlows(sessionIdToMigrate, configurations.sessionFlowsLimit()).takeIf { it > 0 } // treat 0 droppedCount as absence of data
        if (dropCount != null) {
            sessionMetaDataCacheHandler.setDroppedFlowsCount(sessionIdToMigrate, dropCount)
            logger.logDroppedFlowsCount(dropCount)
        }

        // start flow with the new session id
        cacheHandler.startFlows(newSessionId, configurations.maxActiveFlows())
        true
    }

    override fun checkFlowDuration(startedAt: Long, endedAt: Long, id: Int): Boolean? = runIfEnabled {
        val duration = endedAt - startedAt
        // The comparison is strict. With startedAt 1000, endedAt 1500 and a threshold of 500, the
        // duration of 500 is not over the threshold, so the result is false and nothing is marked.
        val isThresholdExceeded = duration > configurations.durationThreshold()

        if (isThresholdExceeded) cacheHandler.markThresholdExceeded(appLaunchId, id)
        isThresholdExceeded
    }

    /**
     * This skips the enabled check, so cached flows can be wiped even while the feature is off.
     */
    override fun clear() = cacheHandler.clear()

    /**
     * When disabled, the block never runs, so no cache or session handler is called. Because the
     * block may itself yield null, a null result does not on its own show that the feature is off.
     */
    private inline fun <reified T : Any> runIfEnabled(block: () -> T?): T? = if (configurations.enabled) block() else null
}
