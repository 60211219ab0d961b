/*
 * Each test signs a fresh account in, builds the main screen, and opens the account bottom sheet
 * through the toolbar's home item; it then drives one row or the sign-out link and checks where
 * the app goes. Rows are found by title. titles binds a throwaway view holder for every adapter
 * position, so it can read rows that are not laid out, while tapRow scrolls the real row into view
 * before tapping it. Sign-out is run inside endsTheProcess, which records the exit status instead
 * of letting the JVM end.
 */
package com.jalmevel.android.ui.account

import androidx.appcompat.app.AlertDialog
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment
import com.instabug.library.Instabug
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The account sheet that the main toolbar's account button opens, its terms and report-a-problem rows, and signing out from it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountMenuTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Set by openAccountSheet; every test calls that first, before using main.
     */
    private lateinit var main: MainActivity

    private fun openAccountSheet(email: String): AccountBottomSheetFragment {
        signIn(backend, email)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The toolbar's home item is the account button. After the looper runs, the sheet can be
        // found under its TAG; the cast on the next line fails if it was never added.
        shadowOf(main).clickMenuItem(android.R.id.home)
        idle()
        return main.supportFragmentManager.findFragmentByTag(AccountBottomSheetFragment.TAG) as AccountBottomSheetFragment
    }

    /** The titles of the sheet's rows, each bound as the list binds it. */
    private fun titles(list: RecyclerView): List<String?> {
        // The adapter's own holder type is not known here; the cast lets the test create and bind
        // holders of any view type through it.
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a holder for every position, so each title is read as the list would
        // bind it, whether or not that row is on screen. A row without the title view gives null.
        return (0 until rows.itemCount).map { position ->
            rows.createViewHolder(list, rows.getItemViewType(position)).also { rows.bindViewHolder(it, position) }
                .itemView.findViewById<TextView>(R.id.textview_account_action_text)?.text?.toString()
        }
    }

    /** Taps the sheet's row titled [title], scrolled into view as a user scrolls to it. */
    private fun tapRow(sheet: AccountBottomSheetFragment, title: String) {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rcyclerview_account_actions)
        val position = titles(list).indexOf(title)
        // scrollToPosition only requests a layout pass; idle lets that pass run, so that a holder
        // exists at the position before it is looked up.
        list.scrollToPosition(position)
        idle()
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView.also(::scrollIntoView))
    }

    /** Scrolls the sheet until [view] is whole on the screen, as a user scrolls to it. */
    private fun scrollIntoView(view: View) {
        // Asks the parents to scroll the view's whole bounds onto the screen at once, with no
        // animation. tap needs this because it checks that the view's centre lies inside the
        // window.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
    }

    @Test
    fun accountButtonOpensTheSheetWithTheUsersRows() {
        val sheet = openAccountSheet("menu@example.com")
        val view = sheet.requireView()
        assertEquals("Hi Ada", view.findViewById<TextView>(R.id.textview_account_header_title).text.toString())
        // the avatar and the rows' arrows show a picture
        assertEquals(emptyList<String>(), com.jalmevel.android.ui.member_tab.Members.blankPictures(view))
        val titles = titles(view.findViewById(R.id.rcyclerview_account_actions))
        // The first two rows are checked in order; the others only need to be present somewhere in
        // the list.
        assertEquals(listOf("My details and settings", "Buy a credit pack"), titles.take(2))
        assertTrue(titles.toString(), titles.containsAll(listOf("Payment methods", "Terms and conditions")))
        tapRow(sheet, "My details and settings")
        assertEquals(SettingsActivityNew::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun termsRowOpensTheTermsPageInTheWebView() {
        val sheet = openAccountSheet("terms@example.com")
        tapRow(sheet, "Terms and conditions")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        // Built with the started intent, so the page receives exactly what the sheet put into that
        // intent.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals(main.getString(R.string.title_terms_and_conditions), page.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // The WebView's shadow records the last URL loaded, which must be the sheet's own terms
        // URL.
        assertEquals(sheet.termsURLUtil.termsUrl, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun signOutLogsOutAtTheBackendAndRestartsAtTheSplash() {
        val sheet = openAccountSheet("signout@example.com")
        // Read before signing out, so the old token can be tried at the backend afterwards.
        val token = app.accountRepository.getUserAuthToken()
        tap(sheet.requireView().findViewById<View>(R.id.textview_account_sign_out).also(::scrollIntoView)) // below the rows
        // Confirming the dialog ends in a process exit. endsTheProcess catches each exit and
        // returns the statuses, so a single normal exit gives [0].
        val exits = endsTheProcess {
            tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        }
        assertEquals(listOf(0), exits)
        // The restart is started from the application, so its intent is recorded on the app's
        // shadow, not on the activity's.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // An empty token means the device no longer holds the session.
        assertEquals("", app.accountRepository.getUserAuthToken())
        // A 401 shows the old token was logged out at the backend, not only forgotten on the
        // device.
        assertEquals(401, backend.call("GET", "/user", token, null).status)
    }

    @Test
    fun reportAProblemRowHandsTheUserToInstabugsReporter() {
        val sheet = openAccountSheet("report@example.com")
        tapRow(sheet, "Report a problem")
        // The row shows its prompt as a child of the sheet, under the tag ReportErrorFragment.
        val prompt = sheet.childFragmentManager.findFragmentByTag("ReportErrorFragment") as ReportErrorFragment
        // Instabug's static showRequests counter is read by reflection before and after the tap;
        // exactly one more request means the button asked Instabug to show its reporter once.
        val shown = Instabug::class.java.getDeclaredField("showRequests").apply { isAccessible = true }
        val before = shown.getInt(null)
        tap(prompt.requireView().findViewById(R.id.report_btn))
        assertEquals(before + 1, shown.getInt(null))
        assertTrue(sheet.childFragmentManager.findFragmentByTag("ReportErrorFragment") == null) // the prompt closed
    }

    /** "My address book" closes the sheet and opens the contacts tab. */
    @Test
    fun addressBookRowOpensTheContactsTab() {
        val sheet = openAccountSheet("menu-book@example.com")
        tapRow(sheet, "My address book")
        assertEquals(R.id.contactsFragment, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_main_activity).currentDestination?.id)
        // The sheet must be gone from the fragment manager once the row has switched to the
        // contacts tab.
        assertTrue(main.supportFragmentManager.findFragmentByTag(AccountBottomSheetFragment.TAG) == null)
    }
}
