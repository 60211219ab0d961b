package com.jalmevel.android.ui.onboarding

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.facebook.login.LoginManager
import com.jalmevel.android.Dropdowns
import com.jalmevel.android.R
import com.jalmevel.android.ui.member_tab.Members
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.promotions.CurrencyMismatchErrorActivity
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.TrafficType
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The intro, opened from a campaign link, carries its promo code to the sign-up, whose terms link opens;
 * the code is activated for the new account and its promotion shown before the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntroTest {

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

    @Test
    fun campaignLinkPromoCodeReachesSignUp() {
        LoginManager.setTestAccount("fb-token-b1", JSONObject(
            mapOf("id" to "fb-b1", "first_name" to "Ada", "last_name" to "Lovelace", "email" to "b1@example.com")))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tn://promocode/WELCOMEUS"))
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java, link).setup().get()
        idle()
        assertEquals(emptyList<String>(), Members.blankPictures(screen.findViewById(R.id.on_boarding_root_layout)))
        TestApp.tap(screen.findViewById(R.id.continue_with_facebook))
        // A new Facebook user goes on to the country step, where the link's code is filled in.
        until("the link's promo code at the country step") { screen.findViewById<EditText>(R.id.sign_up_promo_code)?.text?.isNotEmpty() == true }
        assertEquals("WELCOMEUS", screen.findViewById<EditText>(R.id.sign_up_promo_code).text.toString())
        TestApp.tap(screen.findViewById(R.id.sign_up_terms))
        assertEquals(WebViewActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)

        confirmNewYorkAccount(screen)
        until("the promotion's dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positive).also { assertEquals("Start sending", it.text.toString()) })
        until("the next screen") { shadowOf(screen).peekNextStartedActivity() != null }
        val main = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        assertEquals("WELCOMEUS", main?.getStringExtra("promotion_handle_to_launch"))
    }

    /**
     * A membership-discount link makes the sign-up a non-trial one, so the result of a code given at sign-up
     * is shown: a pound code for a dollar account opens the currency mismatch screen.
     */
    @Test
    fun promoCodeOfAnotherCurrencyAtSignUpShowsTheMismatch() {
        LoginManager.setTestAccount("fb-token-b5", JSONObject(
            mapOf("id" to "fb-b5", "first_name" to "Ada", "last_name" to "Byron", "email" to "b5@example.com")))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tn://membershipdiscount"))
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java, link).setup().get()
        idle()
        TestApp.tap(screen.findViewById(R.id.continue_with_facebook))
        until("the country step") { screen.findViewById<EditText>(R.id.sign_up_promo_code) != null }
        screen.findViewById<EditText>(R.id.sign_up_promo_code).setText("WELCOME5")
        confirmNewYorkAccount(screen)
        until("the next screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(CurrencyMismatchErrorActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    /** The country step of a new account: New York, its zip, and confirm. */
    private fun confirmNewYorkAccount(screen: OnBoardingActivity) {
        Dropdowns.pick(screen.findViewById(R.id.sign_up_state_spinner)) { (it as State).code == "NY" }
        screen.findViewById<EditText>(R.id.country_selection_zip).setText("10001")
        until("the confirm button enabled") { screen.findViewById<View>(R.id.button_sign_up_confirm).isEnabled } // the form is checked in the background
        TestApp.tap(screen.findViewById(R.id.button_sign_up_confirm))
    }
}
