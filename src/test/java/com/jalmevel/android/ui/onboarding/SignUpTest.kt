package com.jalmevel.android.ui.onboarding

import android.text.method.PasswordTransformationMethod
import android.view.KeyCharacterMap
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.findNavController
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.jalmevel.android.Dropdowns
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.TrafficType
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import org.junit.Before
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A new user signs up with an email through the sign-up steps, the account is made at the backend, and the trial home screen starts a card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest {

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

    private fun OnBoardingActivity.click(id: Int) {
        TestApp.tap(findViewById(id))
        idle()
    }

    /** A busy machine: background work answers late (0.3 s), after the screen's first layout. */
    private fun busy(action: () -> Unit) {
        RxJavaPlugins.setIoSchedulerHandler { io -> Schedulers.from { io.scheduleDirect(it, 300, TimeUnit.MILLISECONDS) } }
        try { action() } finally { RxJavaPlugins.setIoSchedulerHandler(null) }
    }

    private fun OnBoardingActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Signs up through the steps; the first email given is not one. */
    private fun signUp(email: String): OnBoardingActivity {
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle()
        screen.click(R.id.login)
        screen.findViewById<EditText>(R.id.sign_up_email).setText(email.replace("@", "-"))
        screen.click(R.id.button_sign_up_next)
        assertEquals(screen.getString(R.string.error_email_not_valid),
            screen.findViewById<TextInputLayout>(R.id.view_sign_up_email).error?.toString())
        assertEquals(R.id.signUpEmailFragment, screen.destination())
        screen.findViewById<EditText>(R.id.sign_up_email).setText(email)
        screen.click(R.id.button_sign_up_next)
        until("the password step") { screen.destination() == R.id.signUpPasswordFragment }
        screen.findViewById<EditText>(R.id.sign_up_password).setText("secret1")
        assertTrue(screen.findViewById<EditText>(R.id.sign_up_password).transformationMethod is PasswordTransformationMethod) // typed hidden
        screen.click(R.id.button_sign_up_password_next)
        screen.findViewById<EditText>(R.id.sign_up_first_name).setText("Ada")
        screen.findViewById<EditText>(R.id.sign_up_last_name).setText("Lovelace")
        // the country step's states are at hand at once, the account's country comes from the background later.
        busy { screen.click(R.id.button_sign_up_name_next) }
        assertEquals(R.id.countrySelectionFragment, screen.destination())
        // The account's country is the United States, which asks for a state and a zip that lies in it.
        Dropdowns.pick(screen.findViewById(R.id.sign_up_state_spinner)) { (it as State).code == "NY" }
        // The zip field takes digits only: a letter typed by slip is not taken (the zip's check reads digits).
        val zip = screen.findViewById<EditText>(R.id.country_selection_zip)
        assertTrue(zip.requestFocus())
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("O10001".toCharArray()).forEach { zip.dispatchKeyEvent(it) }
        assertEquals("10001", zip.text.toString())
        until("the confirm button enabled") { screen.findViewById<View>(R.id.button_sign_up_confirm).isEnabled } // the form is checked in the background
        assertTrue(screen.findViewById<View>(R.id.button_sign_up_confirm).isEnabled)
        // The consent box says what it is sent as, the account's e-mail marketing consent: the user declines it.
        val consent = screen.findViewById<CheckBox>(R.id.checkbox_consent)
        assertEquals("Send me offers and news by email", consent.text.toString())
        screen.click(R.id.checkbox_consent)
        assertFalse(consent.isChecked)
        // A gift code that is not one: the account is made all the same, and the sign-up goes on.
        screen.findViewById<EditText>(R.id.sign_up_promo_code).setText("GIFT-NOTAREAL")
        screen.click(R.id.button_sign_up_confirm)
        until("the trial home screen") { screen.destination() == R.id.trialHomeScreenFragment }
        // A new user may start a trial: the confirmation plays, then the trial home screen opens.
        assertEquals(R.id.trialHomeScreenFragment, screen.destination())
        return screen
    }

    @Test
    fun newUserSignsUpWithEmail() {
        signUp("b5@example.com")

        val token = backend.call("POST", "/user/login", null, """{"email":"b5@example.com","password":"secret1"}""")
            .body.get("token").asString
        val user = backend.call("GET", "/user", token, null).body.getAsJsonObject("user")
        assertEquals("Ada Lovelace", user.get("firstName").asString + " " + user.get("lastName").asString)
        val address = user.getAsJsonObject("billingAddress")
        assertEquals("NY 10001", address.get("countyState").asString + " " + address.get("postCode").asString)
        assertFalse(backend.call("GET", "/user/permission", token, null).body.getAsJsonObject("permissions").get("allowEmailMarketing").asBoolean)
    }

    /** From the trial home screen the new user starts a postcard, or browses the greeting-card occasions. */
    @Test
    fun trialHomeScreenStartsAPostcardOrBrowsesGreetingCards() {
        val screen = signUp("b8@example.com")
        // a panel's title sits under its picture and its subtitle under the title
        val panel = screen.findViewById<View>(R.id.cardview_pc)
        val title = panel.findViewById<View>(R.id.textview_panel_title)
        assertTrue(title.top >= panel.findViewById<View>(R.id.iv_card).bottom && panel.findViewById<View>(R.id.textview_panel_subtitle).top >= title.bottom)
        screen.click(R.id.cardview_pc)
        until("the card's flow") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult?.intent
        assertEquals(ProductFlowActivity::class.java.name, started?.component?.className)
        assertEquals("PC", started?.getStringExtra("product_handle"))
        screen.click(R.id.cardview_gc)
        assertEquals(TagsListActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
