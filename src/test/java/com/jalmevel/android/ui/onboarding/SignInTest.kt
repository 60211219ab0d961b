package com.jalmevel.android.ui.onboarding

import android.content.DialogInterface
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.TrafficType
import com.jalmevel.android.ui.dialogs.CtaDialogsBase
import com.jalmevel.android.ui.dialogs.OnBoardingFlowDialogs
import com.jalmevel.android.ui.main.MainActivity
import androidx.navigation.findNavController
import org.robolectric.shadows.ShadowDialog
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A user with an email account signs in from the onboarding screens and reaches the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {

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

    /** Opens an email account at the backend, then gives its email on the intro's sign-up path, which offers sign-in. */
    private fun signInScreen(email: String): OnBoardingActivity {
        backend.call("POST", "/user/signup", null,
            """{"email":"$email","password":"secret1","firstName":"Ada","lastName":"Lovelace"}""")
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle()
        screen.click(R.id.login)
        screen.findViewById<EditText>(R.id.sign_up_email).setText(email)
        screen.click(R.id.button_sign_up_next)
        until("the sign-in screen") { screen.findViewById<View>(R.id.sign_in_email) != null }
        return screen
    }

    @Test
    fun emailUserSignsInAfterOneWrongPassword() {
        val screen = signInScreen("b2@example.com")
        // The email has an account, so the sign-in screen opens with it filled in.
        assertEquals("b2@example.com", screen.findViewById<EditText>(R.id.sign_in_email).text.toString())

        screen.findViewById<EditText>(R.id.sign_in_password).setText("wrong12")
        assertTrue(screen.findViewById<EditText>(R.id.sign_in_password).transformationMethod is PasswordTransformationMethod) // typed hidden
        screen.click(R.id.button_sign_in_login)
        until("the wrong password's message") { screen.findViewById<TextInputLayout>(R.id.view_sign_in_password).error != null }
        assertEquals(screen.getString(R.string.sign_in_account_wrong_pass_caption),
            screen.findViewById<TextInputLayout>(R.id.view_sign_in_password).error?.toString())
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        screen.findViewById<EditText>(R.id.sign_in_password).setText("secret1")
        screen.click(R.id.button_sign_in_login)
        until("the next screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    /**
     * With no email on the sign-in screen, "forgot password" opens its own screen, which says so of an email
     * without an account and lets the user try again; the account's email gets the reset.
     */
    @Test
    fun forgottenPasswordIsReset() {
        val screen = signInScreen("b7@example.com")
        screen.findViewById<EditText>(R.id.sign_in_email).setText("")
        screen.click(R.id.textview_forgot_password)
        assertEquals(R.id.forgotPasswordActivity, screen.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(false, screen.findViewById<View>(R.id.button_forgot_password).isEnabled) // no address: nothing to send
        screen.findViewById<EditText>(R.id.forgot_password_email).setText("b7-typo@example.com")
        screen.click(R.id.button_forgot_password)
        until("the unknown email's dialog") { ShadowDialog.getLatestDialog() != null }
        val unknown = ShadowDialog.getLatestDialog() as CtaDialogsBase
        assertEquals(screen.getString(R.string.sign_in_account_wrong_mail_caption), unknown.getDialogMessage())
        TestApp.tap(unknown.getButton(DialogInterface.BUTTON_POSITIVE)) // "OK"
        screen.findViewById<EditText>(R.id.forgot_password_email).setText("b7@example.com")
        screen.click(R.id.button_forgot_password)
        until("the reset's dialog") { ShadowDialog.getLatestDialog() !== unknown }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is OnBoardingFlowDialogs.SignInForgotPasswordDialog && dialog.isShowing)
    }
}
