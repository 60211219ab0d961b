package com.instabug.library.sessionV3.manager

/**
 * Null when flag is false or no last session exists; then the default update runs.
 */
internal class SessionEventRunnable(val flag: Boolean) : Runnable {
    override fun run() {
        // Store an updated copy of the last session, or fall back to the default update
        val session = SessionManager.takeIf { flag }
            ?.cacheManager?.queryLastSession()
            ?.let { it.copyWithFlag(!it.getDetails().getFlag()) }
        if (session != null) {
            SessionManager.cacheManager.insertOrUpdate(session)
            // Return so the default update never runs after the copy is stored.
            return
        }
        SessionManager.cacheManager.updateLastSession()
    }
}
