/*
 * Drives the onboarding screen under Robolectric through social sign-in paths against a local
 * backend that is started once for the class. The paths are an email that belongs to a Facebook
 * account leading to the conflict screen, a Google answer fed back as an activity result, and a
 * new Facebook user completing the country step. Each test seeds the backend with an account where
 * it needs one, hands LoginManager a test token and profile, and builds a fresh
 * OnBoardingActivity. It taps through with the click helper and waits with until for background
 * work before it checks the started activity or the navigation destination.
 */
package com.jalmevel.android.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import backend.BackendServer
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.jalmevel.android.Dropdowns
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.TrafficType
import com.jalmevel.android.objecttypes.account.State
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

/** Facebook sign-up and sign-in, and the conflict screen for an email that signs in with Facebook. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialSignInTest {

    /**
     * One backend serves every test of the class, so each test uses its own email and social id
     * (b3, b4, b4r, b6) and accounts from other tests never collide.
     */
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

    /**
     * Runs after every test, even a failed one, and clears the test account set by
     * facebookAccountOnDevice, so a later test such as googleUserSignsIn never starts with a
     * Facebook account still given.
     */
    @After
    fun noFacebookAccount() = LoginManager.setTestAccount(null, null)

    /**
     * Taps the view and then calls idle before returning; steps that finish in the background are
     * waited for separately with until.
     */
    private fun OnBoardingActivity.click(id: Int) {
        TestApp.tap(findViewById(id))
        idle()
    }

    /**
     * This is null when the nav controller has no current destination, and the tests compare it
     * with destination ids from R.id.
     */
    private fun OnBoardingActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * The token is built from the id, so facebookAccountOnDevice("fb-b6", ...) gives
     * "fb-token-fb-b6", the same socialAccessToken that the first test signs up with at the
     * backend.
     */
    private fun facebookAccountOnDevice(id: String, email: String) = LoginManager.setTestAccount("fb-token-$id",
        JSONObject(mapOf("id" to id, "first_name" to "Ada", "last_name" to "Lovelace", "email" to email)))

    @Test
    fun emailOfAFacebookAccountLeadsToFacebookSignIn() {
        // Seeds an account that has no password, only Facebook social data whose id and token
        // match the device account given on the next line.
        backend.call("POST", "/user/signup", null, """{"email":"b6@example.com","firstName":"Ada","lastName":"Lovelace",
            "socialPlatform":"facebook","socialData":{"socialId":"fb-b6","socialAccessToken":"fb-token-fb-b6"}}""")
        facebookAccountOnDevice("fb-b6", "b6@example.com")
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle()
        screen.click(R.id.login)
        screen.findViewById<EditText>(R.id.sign_up_email).setText("b6@example.com")
        screen.click(R.id.button_sign_up_next)
        // Because the account signs in with Facebook, its email on the sign-up path ends on the
        // conflict screen instead of the password step.
        until("the sign-in conflict screen") { screen.destination() == R.id.signInConflictFragment }
        // Only the account's own provider is offered; Google is INVISIBLE, so it still takes
        // layout space, unlike GONE.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.continue_with_facebook).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.continue_with_google).visibility)
        screen.click(R.id.continue_with_facebook)
        until("the next screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    /** A user with a Google account signs in; the test gives the answer of Google's sign-in screen. */
    @Test
    fun googleUserSignsIn() {
        // The backend's socialId and token here match the id and id token of the account given
        // back as the sign-in result below.
        backend.call("POST", "/user/signup", null, """{"email":"b3@example.com","firstName":"Ada","lastName":"Lovelace",
            "socialPlatform":"google","socialData":{"socialId":"g-b3","socialAccessToken":"g-token"}}""")
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle()
        screen.click(R.id.continue_with_google)
        // Taking the intent that was started for result also removes it from Robolectric's
        // for-result queue.
        val signInScreen = shadowOf(screen).nextStartedActivityForResult
        assertEquals(OnBoardingActivity.REQUEST_AUTH_CODE, signInScreen.requestCode)
        assertEquals(signInScreen.intent, shadowOf(screen).nextStartedActivity) // it stands in the started list too
        // The served library's own factory (id, id token, email, display, given and family name, photo, expiry, obfuscated id, scopes).
        val account = GoogleSignInAccount.zaa("g-b3", "g-token", "b3@example.com", "Ada Lovelace", "Ada", "Lovelace",
            null, Long.MAX_VALUE / 1000, "g-b3", emptySet<Scope>())
        // receiveResult finds the request code recorded for this intent and calls the activity's
        // onActivityResult with RESULT_OK and the account under the extra googleSignInAccount.
        shadowOf(screen).receiveResult(signInScreen.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        until("the next screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun newFacebookUserSignsUp() {
        // No backend account exists for fb-b4, so the Facebook tap leads into sign-up, and no name
        // or email is typed on screen.
        facebookAccountOnDevice("fb-b4", "b4@example.com")
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle()
        screen.click(R.id.continue_with_facebook)
        until("the country step") { screen.destination() == R.id.countrySelectionFragment }
        Dropdowns.pick(screen.findViewById(R.id.sign_up_state_spinner)) { (it as State).code == "NY" }
        screen.findViewById<EditText>(R.id.country_selection_zip).setText("10001")
        until("the confirm button enabled") { screen.findViewById<View>(R.id.button_sign_up_confirm).isEnabled } // the form is checked in the background
        screen.click(R.id.button_sign_up_confirm)
        until("the trial home screen") { screen.destination() == R.id.trialHomeScreenFragment }
        assertEquals(R.id.trialHomeScreenFragment, screen.destination())
        // The lookup uses only the social id and no token; it finds the account only if the
        // confirm step reached the backend.
        val auth = backend.call("GET", "/user/auth/social/fb-b4", null, null).body
        assertEquals("facebook", auth.get("socialPlatform").asString)
    }

    /** A screen recreated (e.g. turned) before the tap still gets the Facebook answer. */
    @Test
    fun facebookSignUpAfterTheScreenIsRecreated() {
        facebookAccountOnDevice("fb-b4r", "b4r@example.com")
        // The controller is kept so that recreate can destroy and rebuild the activity as a
        // configuration change does; later taps must go to the rebuilt instance from get(), not
        // the first one.
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java).setup()
        idle()
        val screen = controller.recreate().get()
        idle()
        screen.click(R.id.continue_with_facebook)
        until("the country step") { screen.destination() == R.id.countrySelectionFragment }
    }

}
