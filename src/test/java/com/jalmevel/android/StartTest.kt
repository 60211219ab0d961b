package com.jalmevel.android

import android.app.Activity
import android.os.Looper
import backend.BackendServer
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

/** The start: ApplicationController and the launcher, with the backend stand-in, route by the user's state. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    companion object {
        private lateinit var backend: BackendServer

        /** Before the application is created, so that its clients read the backend's address. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Runs the splash until it starts the next screen, and names that screen. */
    private fun screenAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get() as Activity
        repeat(200) {
            Thread.sleep(50) // device registration runs on a background thread, against the backend
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            shadowOf(splash).nextStartedActivity?.let { return it.component!!.className }
        }
        throw AssertionError("the splash started no screen")
    }

    @Test
    fun signedOutUserGoesToOnboarding() {
        assertEquals(OnBoardingActivity::class.java.name, screenAfterSplash())
    }
}
