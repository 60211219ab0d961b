package com.jalmevel.android.ui.account

import androidx.appcompat.app.AlertDialog
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.signIn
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

/** J1, J6, J8 and J10: the account sheet that the main toolbar's account button opens, its terms and report-a-problem rows, and signing out from it. */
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

    private lateinit var main: MainActivity

    private fun openAccountSheet(email: String): AccountBottomSheetFragment {
        signIn(backend, email)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        shadowOf(main).clickMenuItem(android.R.id.home)
        idle()
        return main.supportFragmentManager.findFragmentByTag(AccountBottomSheetFragment.TAG) as AccountBottomSheetFragment
    }

    @Test
    fun accountButtonOpensTheSheetWithTheUsersRows() {
        val view = openAccountSheet("menu@example.com").requireView()
        assertEquals("Hi Ada", view.findViewById<TextView>(R.id.textview_account_header_title).text.toString())
        @Suppress("UNCHECKED_CAST") val rows = view.findViewById<RecyclerView>(R.id.rcyclerview_account_actions).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val items = (0 until rows.itemCount).map { position ->
            rows.createViewHolder(view as ViewGroup, rows.getItemViewType(position)).also { rows.bindViewHolder(it, position) }.itemView
        }
        val titles = items.map { it.findViewById<TextView>(R.id.textview_account_action_text)?.text?.toString() }
        assertEquals(listOf("My details and settings", "Buy a credit pack"), titles.take(2))
        assertTrue(titles.toString(), titles.containsAll(listOf("Payment methods", "Terms and conditions")))
        items[0].performClick()
        idle()
        assertEquals(SettingsActivityNew::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun termsRowOpensTheTermsPageInTheWebView() {
        val sheet = openAccountSheet("terms@example.com")
        val view = sheet.requireView()
        @Suppress("UNCHECKED_CAST") val rows = view.findViewById<RecyclerView>(R.id.rcyclerview_account_actions).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val terms = (0 until rows.itemCount).map { position ->
            rows.createViewHolder(view as ViewGroup, rows.getItemViewType(position)).also { rows.bindViewHolder(it, position) }.itemView
        }.last()
        terms.performClick()
        idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals(main.getString(R.string.title_terms_and_conditions), page.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals(sheet.termsURLUtil.termsUrl, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun signOutLogsOutAtTheBackendAndRestartsAtTheSplash() {
        val sheet = openAccountSheet("signout@example.com")
        val token = app.accountRepository.getUserAuthToken()
        ClickGuard.reset() // the app drops a second tap within 500 ms of real time; a test taps faster
        sheet.requireView().findViewById<TextView>(R.id.textview_account_sign_out).performClick()
        idle()
        val exits = endsTheProcess {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        assertEquals(listOf(0), exits)
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("", app.accountRepository.getUserAuthToken())
        assertEquals(401, backend.call("GET", "/user", token, null).status)
    }

    @Test
    fun reportAProblemRowHandsTheUserToInstabugsReporter() {
        val sheet = openAccountSheet("report@example.com")
        val view = sheet.requireView()
        @Suppress("UNCHECKED_CAST") val rows = view.findViewById<RecyclerView>(R.id.rcyclerview_account_actions).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (0 until rows.itemCount).map { position ->
            rows.createViewHolder(view as ViewGroup, rows.getItemViewType(position)).also { rows.bindViewHolder(it, position) }.itemView
        }.single { it.findViewById<TextView>(R.id.textview_account_action_text)?.text == "Report a problem" }.performClick()
        idle()
        val prompt = sheet.childFragmentManager.findFragmentByTag("ReportErrorFragment") as ReportErrorFragment
        val shown = Instabug::class.java.getDeclaredField("showRequests").apply { isAccessible = true }
        val before = shown.getInt(null)
        ClickGuard.reset()
        prompt.requireView().findViewById<android.view.View>(R.id.report_btn).performClick()
        idle()
        assertEquals(before + 1, shown.getInt(null))
        assertTrue(sheet.childFragmentManager.findFragmentByTag("ReportErrorFragment") == null) // the prompt closed
    }
}
