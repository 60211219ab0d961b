/*
 * Opens the main screen with a VIEW intent for a referral deep link and reads which activity it
 * starts next. With the refer-a-friend flag on, the link must start the web view on a URL under
 * the backend's /raf/dashboard/; the test then fetches that page over HTTP and checks that it
 * greets the user and gives their code. With the flag unset, no web view may start. Flags are
 * cleared after each test.
 */
package com.jalmevel.android.ui.credits

import android.content.Intent
import android.net.Uri
import backend.BackendServer
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.main.MainActivity
import io.split.android.client.SplitClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The refer-a-friend link opens the user's own referral dashboard page from the refer-a-friend service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferFriendTest {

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
    fun flagsOff() = SplitClient.clearTestTreatments()

    /**
     * Idling after setup lets the activity handle the link before the test reads what it started.
     */
    private fun mainWith(link: String) =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get().also { idle() }

    private fun openedBy(link: String): Intent? = nextStarted(mainWith(link))

    @Test
    fun referAFriendLinkOpensTheUsersDashboard() {
        signIn(backend, "referrer@example.com", "Ada", "Lovelace")
        SplitClient.setTestTreatment("product-flow-refer-friend-all-ui-elements", "on", null)
        val page = openedBy("tn://referafriend")!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val url = page.getStringExtra(WebViewActivity.INTENT_KEY_HTML_DATA)!!
        assertTrue(url, url.startsWith(backend.baseUrl() + "/raf/dashboard/"))
        // the page is this user's: it greets them and gives their share code
        val html = java.net.URL(url).readText()
        assertTrue(html, html.contains("Ada, your code is <b>ADA1RAF</b>"))
    }

    @Test
    fun withReferralsOffTheLinkOpensNothing() {
        signIn(backend, "noraf@example.com")
        val main = mainWith("tn://raf")
        idle(20) // nothing is to open: no signal marks that
        // takeIf turns any other started activity into null, so only a web view being opened fails
        // the test.
        assertNull(shadowOf(main).nextStartedActivity?.component?.className?.takeIf { it == WebViewActivity::class.java.name })
    }
}
