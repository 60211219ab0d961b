package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.configuration.AppFlowConfiguration
import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.v3_session_data_readiness.SessionDataReadiness
import com.instabug.apm.v3_session_data_readiness.SessionReadyCallback
import com.instabug.library.model.common.Session

/**
 * Passes every new session to the [AppFlowHandler].
 *
 * - Starts the session in the handler
 * - Links it to the previous session if present
 * - Invokes the readiness callback if session data is ready
 */
internal class SessionFlowUseCase(
        private val appFlowHandler: AppFlowHandler,
        private val configurations: AppFlowConfiguration,
        private val sessionDataReadiness: SessionDataReadiness?,
        private val sessionCallback: SessionReadyCallback?
) : UseCase<Pair<Session, Session?>, Unit> {
    override fun invoke(param: Pair<Session, Session?>) {
        // While disabled, no session is started or linked and the callback never fires.
        param.takeIf {
            configurations.enabled
        }?.let { (session, prevSession) ->
            val (currentSessionId, previousSessionId) = Pair(session.id, prevSession?.id)

            appFlowHandler.startSession(currentSessionId)

            // Runs after startSession; with no previous session the id passed here is null.
            appFlowHandler.linkSession(currentSessionId, previousSessionId)

            // Fires only when readiness is exactly true; a null readiness object or callback skips
            // it.
            sessionCallback?.takeIf { sessionDataReadiness?.isReady == true }?.invoke()
        }
    }
}
