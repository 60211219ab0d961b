// Stands in for the Instabug SDK internal com.instabug.library.sessionV3.di.SessionServiceLocator
// (com.instabug.library:instabug, not served): called members only. Hands out one of each session-V3 component;
// the SDK's session engine is not in the tree, so the components only stand for it and the screens tracker keeps
// the screens it is told about.
package com.instabug.library.sessionV3.di

import android.app.Activity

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
        private var lastActivityName: String? = null

        @Synchronized
        fun trackActivity(activity: Activity) {
            lastActivityName = activity::class.java.name
        }

        @Synchronized
        fun addScreen(name: String?) {
            screens.add(name)
        }

        @Synchronized
        fun removeScreen(name: String?) {
            screens.remove(name)
        }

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
