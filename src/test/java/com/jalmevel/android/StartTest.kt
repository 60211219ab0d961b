package com.jalmevel.android

import android.app.Activity
import android.os.Looper
import backend.BackendServer
import android.widget.EditText
import com.google.gson.JsonObject
import com.jalmevel.android.objecttypes.account.AccountData
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    /** Opens an account at the backend and signs in to it through the app's own account repository. */
    private fun signIn(email: String, firstName: String?, lastName: String?) {
        val account = JsonObject().apply {
            addProperty("email", email)
            addProperty("password", "secret1")
            addProperty("firstName", firstName)
            addProperty("lastName", lastName)
        }
        backend.call("POST", "/user/signup", null, account.toString())
        val app = RuntimeEnvironment.getApplication() as ApplicationController
        val signIn = app.accountRepository.signIn(AccountData(email, "secret1")).test()
        while (signIn.valueCount() == 0 && signIn.errorCount() == 0) idle() // the device registration answers on the main thread
        app.accountRepository.saveUserDetails(signIn.values().single().dataResult!!)
    }

    private fun idle() = repeat(5) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun signedInUserGoesToTheMainScreen() {
        signIn("start-main@example.com", "Ada", "Lovelace")
        assertEquals(MainActivity::class.java.name, screenAfterSplash())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.blocksFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun userWithoutNameGivesItBeforeTheMainScreen() {
        signIn("start-noname@example.com", null, null)
        assertEquals(MissingNameActivity::class.java.name, screenAfterSplash())
        val screen = Robolectric.buildActivity(MissingNameActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.first_name).setText("Grace")
        screen.findViewById<EditText>(R.id.last_name).setText("Hopper")
        screen.findViewById<android.view.View>(R.id.next).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val token = backend.call("POST", "/user/login", null, """{"email":"start-noname@example.com","password":"secret1"}""")
            .body.get("token").asString
        val user = backend.call("GET", "/user", token, null).body.getAsJsonObject("user")
        assertEquals("Grace Hopper", user.get("firstName").asString + " " + user.get("lastName").asString)
    }

    @Test
    fun signedOutUserGoesToOnboarding() {
        assertEquals(OnBoardingActivity::class.java.name, screenAfterSplash())
    }
}
