package com.jalmevel.android.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import backend.BackendServer
import com.facebook.login.LoginManager
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.TrafficType
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.main.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** B4 and B6: Facebook sign-up and sign-in, and the conflict screen for an email that signs in with Facebook. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialSignInTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Each test is a fresh install, but the flag client is a process singleton that keeps the last user. */
    @Before
    fun freshInstall() = FeatureFlagWrapperFactory.getWrapper().removeIdentity(TrafficType.User)

    @After
    fun noFacebookAccount() = LoginManager.setTestAccount(null, null)

    private fun idle(times: Int = 20) = TestApp.idle(times)

    /** Lets the main looper and the background calls run until the check holds (at most 30 s). */
    private fun until(check: () -> Boolean) {
        repeat(300) { if (check()) return; idle(1) }
    }

    private fun OnBoardingActivity.click(id: Int) {
        ClickGuard.reset()
        findViewById<View>(id).performClick()
        idle()
    }

    private fun OnBoardingActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun facebookAccountOnDevice(id: String, email: String) = LoginManager.setTestAccount("fb-token-$id",
        JSONObject(mapOf("id" to id, "first_name" to "Ada", "last_name" to "Lovelace", "email" to email)))

    @Test
    fun emailOfAFacebookAccountLeadsToFacebookSignIn() {
        backend.call("POST", "/user/signup", null, """{"email":"b6@example.com","firstName":"Ada","lastName":"Lovelace",
            "socialPlatform":"facebook","socialData":{"socialId":"fb-b6","socialAccessToken":"fb-token-fb-b6"}}""")
        facebookAccountOnDevice("fb-b6", "b6@example.com")
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle()
        screen.click(R.id.login)
        screen.findViewById<EditText>(R.id.sign_up_email).setText("b6@example.com")
        screen.click(R.id.button_sign_up_next)
        until { screen.destination() == R.id.signInConflictFragment }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.continue_with_facebook).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.continue_with_google).visibility)
        screen.click(R.id.continue_with_facebook)
        until { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
