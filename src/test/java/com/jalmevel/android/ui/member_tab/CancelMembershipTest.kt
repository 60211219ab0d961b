package com.jalmevel.android.ui.member_tab

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity
import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragmentV2
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.member_tab.Members.membership
import com.jalmevel.android.ui.member_tab.Members.openManageMembership
import com.jalmevel.android.ui.member_tab.Members.openMembershipTab
import com.jalmevel.android.ui.member_tab.Members.signInAsMember
import com.jalmevel.android.ui.member_tab.Members.startMain
import com.jalmevel.android.ui.member_tab.Members.syncAtStart
import com.jalmevel.android.ui.member_tab.Members.texts
import io.split.android.client.SplitClient
import org.junit.After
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

/** Cancelling a membership: the web flow (Churnkey) or the direct one, as the cancellation-flow flag chooses. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelMembershipTest {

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
    fun defaultFlags() = SplitClient.clearTestTreatments()

    @Test
    fun memberCancelsInTheWebFlowAndIsBackOnTheMembershipTab() {
        val token = signInAsMember(backend, "churn@example.com", "plan-annual")
        syncAtStart()
        SplitClient.setTestTreatment("membership-cancellation-flow", "churnkey", null)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tn://cancelmembership"))).setup().get()
        val started = nextStarted(main)!!
        assertEquals(CancelMembershipActivity::class.java.name, started.component!!.className)
        val cancel = Robolectric.buildActivity(CancelMembershipActivity::class.java, started).setup().get()
        until("the cancellation page") { Members.fragments(cancel).filterIsInstance<CancelMembershipFragmentV2>().singleOrNull()?.view
            ?.let { shadowOf(it.findViewById<WebView>(R.id.web_view)).lastLoadedUrl } != null }
        val web = shadowOf(Members.fragments(cancel).filterIsInstance<CancelMembershipFragmentV2>().single().requireView()
            .findViewById<WebView>(R.id.web_view))
        assertEquals(backend.baseUrl() + "/churnkey/pre-cancel", web.lastLoadedUrl)

        // The web page cancels at the provider, then tells the app through its bridge.
        backend.call("POST", "/subscription/${membership(backend, token).get("subscriptionId").asString}/unsubscribe", token, "{}")
        (web.getJavascriptInterface("AndroidBridge") as CancelMembershipFragmentV2.WebAppInterface).showCancellationSuccess()
        val back = nextStarted(cancel)!!
        assertEquals(MainActivity::class.java.name to "tn://subscription", back.component!!.className to back.getStringExtra("internal_deeplink"))
    }

    @Test
    fun directFlowEndsTheMembershipAtOnce() {
        val token = signInAsMember(backend, "direct@example.com", "plan-annual")
        SplitClient.setTestTreatment("membership-cancellation-flow", "direct", null)
        val manage = openManageMembership()
        ClickGuard.reset()
        Members.dialogAfter { Members.scrollToAndTap(manage.findViewById<View>(R.id.no_thanks_btn)) }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Membership cancelled"))
        assertEquals("cancelled", membership(backend, token).get("status").asString)
        // H4: the tab tells when the membership ends, not that it renews, and the card it was paid with
        val tab = Members.shownTexts(openMembershipTab(startMain()).requireView())
        val ends = android.text.format.DateFormat.format("MMM dd, yyyy", membership(backend, token).get("validUntil").asLong * 1000).toString()
        assertTrue(tab.toString(), tab.containsAll(listOf("Membership ends", ends, "Card ending 4242")) && "Renewal date" !in tab)
    }
}
