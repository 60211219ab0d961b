// Stands in for the Instabug SDK internal com.instabug.library.sessionV3.di.SessionServiceLocator
// (com.instabug.library:instabug, not served): called members only. Hands out one of each session-V3 component;
// the SDK's session engine is not in the tree, so the components only stand for it and the screens tracker has no
// screens.
package com.instabug.library.sessionV3.di

object SessionServiceLocator {
    class SessionCache
    class SessionCoordinator
    class SessionFactory
    class SessionHandler
    class SessionRepository
    class SessionTimer
    class SessionTracker

    class ScreensTracker {
        private val screens = mutableListOf<String?>()

        @Synchronized
        fun getScreens(): List<String?> = screens.toList()
    }

    val sessionCache by lazy { SessionCache() }
    val sessionCoordinator by lazy { SessionCoordinator() }
    val sessionFactory by lazy { SessionFactory() }
    val sessionHandler by lazy { SessionHandler() }
    val sessionRepository by lazy { SessionRepository() }
    val sessionTimer by lazy { SessionTimer() }
    val sessionTracker by lazy { SessionTracker() }
    val screensTracker by lazy { ScreensTracker() }
}
