/*
 * Each test signs up and signs in a fresh account (or a member, through Members), builds the
 * settings activity and taps one row. It then drives the screen that row opens and checks the
 * outcome at the backend by logging in or reading the user. The forms are checked, and the answers
 * arrive, on background threads, so the tests wait through until rather than for fixed times.
 * After each test, the Split treatments a test set are cleared and Google sign-in's stored account
 * is removed, so that flags and a connected account do not carry into the next test. The deletion
 * tests run inside endsTheProcess, because a confirmed deletion restarts the app by exiting.
 */
package com.jalmevel.android.ui.account

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.jalmevel.android.Dropdowns
import com.jalmevel.android.R
import com.jalmevel.android.ui.member_tab.Members
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.ui.dialogs.OnBoardingFlowDialogs
import com.jalmevel.android.ui.dialogs.TNDialog
import androidx.navigation.findNavController
import com.jalmevel.android.ui.instagram.login.InstagramLoginActivity
import com.jalmevel.android.ui.permissions.PermissionsFragment
import androidx.preference.SwitchPreferenceCompat
import android.accounts.Account
import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn as SignedInAccount
import io.split.android.client.SplitClient
import org.junit.After
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screen's change of email and of password (with the checks the forms make), permissions, connected photo accounts, and account deletion. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun defaultFlagsAndNoGoogleAccount() {
        // Treatments set with setTestTreatment are cleared, so the next test sees the flags at
        // their defaults.
        SplitClient.clearTestTreatments()
        SignedInAccount.zbc(TestApp.app).zbd() // the library keeps its record in a static
    }

    /**
     * A null email skips signIn, for tests that signed in beforehand, such as a member set up
     * through Members. idle lets the screen's first loading answer before the row is tapped.
     */
    private fun openSettingsRow(email: String?, row: Int): SettingsActivityNew {
        email?.let { signIn(backend, it) }
        val settings = Robolectric.buildActivity(SettingsActivityNew::class.java).setup().get()
        idle()
        TestApp.tap(settings.findViewById(row))
        return settings
    }

    /** The dialog that the settings screen shows once the server has answered whether the account may go. */
    private fun deletionDialog(screen: SettingsActivityNew): TNDialog {
        // The dialog sits one or two fragment levels below the activity's only top fragment, so
        // both levels are searched; single() fails if the activity has more than one top fragment.
        fun dialogs() = screen.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<TNDialog>()
        until("the answer whether the account may go") { dialogs().isNotEmpty() }
        // single() demands exactly one TNDialog, so a second dialog shown alongside it fails the
        // test.
        return dialogs().single()
    }

    /**
     * Returns only the HTTP status; the tests compare it with 200 for a match, 422 for a wrong
     * password and 404 for an email no account uses.
     */
    private fun login(email: String, password: String) =
        backend.call("POST", "/user/login", null, """{"email":"$email","password":"$password"}""").status

    @Test
    fun changePasswordRefusesAMismatchThenChangesItAtTheBackend() {
        val screen = openSettingsRow("password@example.com", R.id.activity_settings_tv_change_password)
        val update = screen.findViewById<View>(R.id.update_pass_btn)
        // each field says what it takes, top-down in the order they are filled
        val fields = listOf(R.id.old_pass_et, R.id.new_pass_et, R.id.new_pass_again_et).map { screen.findViewById<EditText>(it) }
        assertEquals(listOf("Current password", "New password", "New password again"), fields.map { it.hint.toString() })
        // zipWithNext pairs each field with the one below it. Each bottom at or above the next top
        // means the three fields stack in order without overlapping.
        assertTrue(fields.zipWithNext().all { (upper, lower) -> upper.bottom <= lower.top })
        assertFalse(update.isEnabled) // the untouched page sends nothing
        // Focus is moved into each field before its text is set, as a user's typing would move it.
        // The confirmation differs from the new password, to bring up the mismatch.
        fields.zip(listOf("secret1", "secret22", "secret23")).forEach { (field, text) -> field.requestFocus(); field.setText(text) }
        idle()
        assertTrue(fields.all { it.transformationMethod is PasswordTransformationMethod }) // typed hidden
        assertFalse(update.isEnabled)
        assertEquals(screen.getString(R.string.passwords_do_not_match), screen.findViewById<TextView>(R.id.error_message_tv).text.toString())
        // Making the confirmation match the new password is what enables the update button,
        // checked after the looper has run.
        fields[2].apply { requestFocus(); setText("secret22") }
        idle()
        assertTrue(update.isEnabled)
        TestApp.tap(update)
        // The answer is shown as a dialog once the backend replies, so the wait polls for a
        // showing dialog.
        until("the answer to the change") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog) // the success dialog
        // The new password logs in and the old one gets 422, so the change took place at the
        // backend and not only on the screen.
        assertEquals(200, login("password@example.com", "secret22"))
        assertEquals(422, login("password@example.com", "secret1"))
    }

    @Test
    fun changeEmailFlagsAnInvalidAddressThenChangesItAtTheBackend() {
        val screen = openSettingsRow("old-email@example.com", R.id.activity_settings_tv_change_email)
        val newEmail = screen.findViewById<EditText>(R.id.et_new_email)
        val update = screen.findViewById<View>(R.id.tv_update_email)
        // the button that sends the two fields stands under them
        assertTrue(listOf(R.id.view_current_password, R.id.view_new_email).all { screen.findViewById<View>(it).bottom <= update.top })
        newEmail.requestFocus()
        // An address without an @ must be flagged on the layout and must keep the update button
        // disabled.
        newEmail.setText("new-email.example.com")
        screen.findViewById<EditText>(R.id.et_current_password).apply { requestFocus(); setText("secret1") }
        idle()
        assertTrue(screen.findViewById<EditText>(R.id.et_current_password).transformationMethod is PasswordTransformationMethod) // typed hidden
        assertFalse(update.isEnabled)
        assertEquals(screen.getString(R.string.error_email_not_valid), screen.findViewById<TextInputLayout>(R.id.view_new_email).error)
        newEmail.apply { requestFocus(); setText("new-email@example.com") }
        // Moving focus to the password field leaves the email field, which the assertion below
        // expects to clear its error once the looper has run.
        screen.findViewById<EditText>(R.id.et_current_password).requestFocus()
        idle()
        assertNull(screen.findViewById<TextInputLayout>(R.id.view_new_email).error) // a valid address clears it on leaving
        TestApp.tap(update)
        until("the answer to the change") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(200, login("new-email@example.com", "secret1"))
        // The account repository must hold the new email as well, not only the backend.
        assertEquals("new-email@example.com", TestApp.app.accountRepository.getUserEmail())
    }

    /** "Change country" opens the country step, where the country picked becomes the account's. */
    @Test
    fun changeCountryMovesTheAccountToTheCountryPicked() {
        val screen = openSettingsRow("country@example.com", R.id.activity_settings_tv_change_country)
        // Logs in afresh on each call, so the countryId read is the backend's current value,
        // before and after the change.
        fun country() = backend.call("POST", "/user/login", null, """{"email":"country@example.com","password":"secret1"}""").body.get("token").asString
            .let { backend.call("GET", "/user", it, null).body.getAsJsonObject("user").get("countryId").asInt }
        assertEquals(1, country()) // the United Kingdom (raw/countries.xml)
        // The spinner and its list may not exist yet while the countries load, so a missing
        // spinner or adapter counts as 0 entries.
        until("the countries") { (screen.findViewById<Spinner>(R.id.sign_up_country_spinner)?.adapter?.count ?: 0) > 0 }
        Dropdowns.pick(screen.findViewById(R.id.sign_up_country_spinner)) { (it as Country).countryCode == "AU" }
        until("the confirm button enabled") { screen.findViewById<View>(R.id.button_sign_up_confirm).isEnabled } // the form is checked in the background
        TestApp.tap(screen.findViewById(R.id.button_sign_up_confirm))
        until("the answer to the change") { ShadowDialog.getLatestDialog() is OnBoardingFlowDialogs.ChangeCountrySuccessDialog }
        // Closing the success dialog returns the nav graph to the settings options list, which the
        // next line checks.
        TestApp.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(R.id.settingsOptionsFragment, screen.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(51, country()) // Australia
    }

    /** Opened again, "Change country" shows the US state the account was moved to: Armed Forces Americas, not DC. */
    @Test
    fun changeCountryOpenedAgainShowsTheStatePicked() {
        val screen = openSettingsRow("us-state@example.com", R.id.activity_settings_tv_change_country)
        until("the countries") { (screen.findViewById<Spinner>(R.id.sign_up_country_spinner)?.adapter?.count ?: 0) > 0 }
        Dropdowns.pick(screen.findViewById(R.id.sign_up_country_spinner)) { (it as Country).countryCode == "US" }
        Dropdowns.pick(screen.findViewById(R.id.sign_up_state_spinner)) { (it as State).code == "AA" }
        // The zip is filled so the US address is complete before the wait for the confirm button.
        screen.findViewById<EditText>(R.id.country_selection_zip).apply { requestFocus(); setText("34001") }
        until("the confirm button enabled") { screen.findViewById<View>(R.id.button_sign_up_confirm).isEnabled } // the form is checked in the background
        // Members.scrollToAndTap is used because the confirm button lies below the state and zip
        // fields.
        Members.scrollToAndTap(screen.findViewById(R.id.button_sign_up_confirm)) // under the state and zip fields
        until("the answer to the change") { ShadowDialog.getLatestDialog() is OnBoardingFlowDialogs.ChangeCountrySuccessDialog }
        TestApp.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        // Opens the country step again from the settings list on the same activity.
        TestApp.tap(screen.findViewById(R.id.activity_settings_tv_change_country))
        fun shownState() = screen.findViewById<Spinner>(R.id.sign_up_state_spinner)?.takeIf { it.isShown }
            ?.selectedView?.findViewById<TextView>(R.id.state_name)?.text?.toString()?.trim()
        // Until the account's state is loaded, the spinner is missing, hidden or showing its
        // placeholder, and the wait treats all three as not yet loaded.
        until("the account's state") { shownState().let { it != null && it != "Select State" } }
        assertEquals("Armed Forces Americas - AA", shownState())
    }

    @Test
    fun deleteAccountRemovesItAtTheBackendAndRestartsAtTheSplash() {
        val screen = openSettingsRow("delete@example.com", R.id.activity_settings_tv_delete_account)
        val dialog = deletionDialog(screen)
        // The title tells which answer the server gave: plain deletion here, and the active-member
        // refusal in the next test.
        assertEquals(screen.getString(R.string.acc_deletion_title), dialog.requireView().findViewById<TextView>(R.id.textview_title).text.toString())
        val exits = endsTheProcess {
            TestApp.tap(dialog.requireView().findViewById(R.id.button_cta))
        }
        assertEquals(listOf(0), exits)
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(TestApp.app).nextStartedActivity.component!!.className)
        // A 404 on login means the backend no longer knows the email, as opposed to the 422 given
        // for a wrong password.
        assertEquals(404, login("delete@example.com", "secret1")) // no account uses that email any more
    }

    @Test
    fun aMemberMustCancelTheMembershipBeforeTheAccountCanGo() {
        Members.signInAsMember(backend, "member-delete@example.com", "plan-annual")
        Members.syncAtStart()
        val screen = openSettingsRow(null, R.id.activity_settings_tv_delete_account)
        val dialog = deletionDialog(screen)
        assertEquals(screen.getString(R.string.acc_deletion_issue_active_member_title),
            dialog.requireView().findViewById<TextView>(R.id.textview_title).text.toString())
        // The account still logs in, so the refusal dialog deleted nothing.
        assertEquals(200, login("member-delete@example.com", "secret1")) // the account stays
    }

    @Test
    fun permissionsShowTheServersChoicesAndSendTheChangeOnLeaving() {
        val email = "permissions@example.com"
        signIn(backend, email)
        val token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        // Sets two permissions at the server before the screen opens, so the switches must show
        // the server's values.
        backend.call("POST", "/user/permission", token, """{"permissions":{"allowEmailMarketing":true,"postageNotification":true}}""")
        val screen = openSettingsRow(null, R.id.activity_settings_tv_change_permissions)
        fun permissionsFragments() = Members.fragments(screen).filterIsInstance<PermissionsFragment>()
        // The fragment can exist before its view does; waiting for a view means its preferences
        // have been inflated and filled.
        until("the server's permissions") { permissionsFragments().any { it.view != null } }
        val permissions = permissionsFragments().single()
        val emails = permissions.findPreference<SwitchPreferenceCompat>("allowEmailMarketing")!!
        assertTrue(emails.isChecked)
        // The switch is tapped through its row in the preference list, found by its title, as a
        // user taps it; the tap flips the switch on the device at once.
        val list = permissions.listView
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(android.R.id.title)?.text == emails.title }.let(TestApp::tap)
        assertFalse(emails.isChecked)
        // Leaving the page is what sends the change, so the backend is polled until the email flag
        // reads false.
        screen.onBackPressedDispatcher.onBackPressed() // back to the settings list
        until("the change sent") { !backend.call("GET", "/user/permission", token, null).body.getAsJsonObject("permissions").get("allowEmailMarketing").asBoolean }
        val sent = backend.call("GET", "/user/permission", token, null).body.getAsJsonObject("permissions")
        assertFalse(sent.toString(), sent.get("allowEmailMarketing").asBoolean)
        assertTrue(sent.get("postageNotification").asBoolean) // untouched switches go as they stood
    }

    @Test
    fun googlePhotosConnectsThroughGoogleSignIn() {
        // The Google Photos option appears only with this Split treatment on; the @After hook
        // clears it again.
        SplitClient.setTestTreatment("assetPicker-googlePhotos", "on", null)
        val screen = openSettingsRow("photos@example.com", R.id.activity_settings_tv_connected_account)
        assertEquals(emptyList<String>(), Members.blankPictures(screen.findViewById<View>(R.id.connected_accounts_icon).parent as View))
        val signInButton = screen.findViewById<View>(R.id.google_sign_in_button)
        assertEquals(View.VISIBLE, signInButton.visibility)
        TestApp.tap(signInButton)
        // The sign-in screen is started for a result; the recorded request supplies the intent
        // that is answered below.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", request.intent.component!!.className)
        // What Google's sign-in screen does when the user picks an account: keep it, and hand it back.
        val account = GoogleSignInAccount.fromAccount(Account("ada.photos@gmail.com", "com.google"))
        SignedInAccount.zbc(screen).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account) // the library's record of the signed-in account
        // Delivers RESULT_OK, with the account under googleSignInAccount, to the screen's result
        // handler, as the sign-in screen hands it back.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        idle()
        // Once the result is handled, the sign-in button hides and the connected email and
        // disconnect control show instead.
        assertEquals(View.GONE, signInButton.visibility)
        val connected = screen.findViewById<TextView>(R.id.connected_google_photos_account_email).text.toString()
        assertTrue(connected, connected.contains("ada.photos@gmail.com"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.google_photos_disconnect).visibility)
    }

    /**
     * The Instagram switch opens Instagram's login page. Instagram cannot be reached from here: the test gives the
     * page's answer to a login that does not go through (the redirect with an error), which the login screen says
     * it could not connect, and the switch stays off.
     */
    @Test
    fun instagramSwitchOpensTheInstagramLogin() {
        // Without this treatment, the Instagram option is not offered on the connected accounts
        // screen.
        SplitClient.setTestTreatment("assetPicker-instagram", "on", null)
        val screen = openSettingsRow("instagram@example.com", R.id.activity_settings_tv_connected_account)
        val switch = screen.findViewById<CompoundButton>(R.id.connected_account_instagram_switch)
        TestApp.tap(switch)
        // nextStarted polls until the switch's tap has started a screen, and fails if none comes.
        val started = TestApp.nextStarted(screen)!!
        assertEquals(InstagramLoginActivity::class.java.name, started.component!!.className)
        val login = Robolectric.buildActivity(InstagramLoginActivity::class.java, started).setup().get()
        assertEquals(emptyList<String>(), Members.blankPictures(login.findViewById<View>(R.id.activity_instagram_glyph).parent as View))
        TestApp.tap(login.findViewById(R.id.activity_instagram_login))
        val page = login.findViewById<WebView>(R.id.activity_instagram_webview)
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("https://api.instagram.com/oauth/authorize/"))
        // Hands the page's client the redirect that a refused login produces, with
        // error=access_denied, as though the page had navigated there.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://app.example/instagramAuthentication?error=access_denied")
        idle()
        assertEquals(login.getString(R.string.instagram_login_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(login.isFinishing) // no token came back
        // The settings screen's switch stays off, because the login screen never returned a token.
        assertFalse(switch.isChecked)
    }
}
