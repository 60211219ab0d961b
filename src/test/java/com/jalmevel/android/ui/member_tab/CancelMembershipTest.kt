/*
 * Exercises membership cancellation under Robolectric against one backend server shared by the
 * class, with feature-flag treatments set per test through SplitClient and cleared after each
 * test. One test follows the web flow: a cancel deep link makes the main screen start the
 * cancellation activity, whose web view loads the backend's pre-cancel page, and the page's
 * JavaScript bridge is then called directly after cancelling at the backend. The others start from
 * the manage-membership screen: cancelling at once, taking one of two retention offers, or picking
 * a reason and ending the benefits. Each test checks the backend's membership record, and each
 * signs up under its own email so members never collide on the shared server.
 */
package com.jalmevel.android.ui.member_tab

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity
import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragmentV2
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.paywall.CancellationBottomSheet
import com.jalmevel.android.ui.paywall.ManageMembershipActivity
import com.jalmevel.android.ui.member_tab.Members.fragments
import com.jalmevel.android.ui.member_tab.Members.membership
import com.jalmevel.android.ui.member_tab.Members.openManageMembership
import com.jalmevel.android.ui.member_tab.Members.openMembershipTab
import com.jalmevel.android.ui.member_tab.Members.scrollToAndTap
import com.jalmevel.android.ui.member_tab.Members.seen
import com.jalmevel.android.ui.member_tab.Members.shownTexts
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
        /**
         * Shared by all tests; a lateinit set in startBackend before the first test runs.
         */
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        /**
         * Runs once, after the last test of the class.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Runs after every test, so a treatment set by one test never carries into the next.
     */
    @After
    fun defaultFlags() = SplitClient.clearTestTreatments()

    @Test
    fun memberCancelsInTheWebFlowAndIsBackOnTheMembershipTab() {
        // An annual-plan member signed in at the backend and in the app; the token is kept for
        // backend calls.
        val token = signInAsMember(backend, "churn@example.com", "plan-annual")
        syncAtStart()
        // Set before the main screen is built below.
        SplitClient.setTestTreatment("membership-cancellation-flow", "churnkey", null)
        // setup takes the activity through create, start and resume, so whatever it starts on
        // opening is already queued.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tn://cancelmembership"))).setup().get()
        // The main screen must have started exactly the cancellation activity; the !! fails if it
        // started nothing.
        val started = nextStarted(main)!!
        assertEquals(CancelMembershipActivity::class.java.name, started.component!!.className)
        // Robolectric does not launch started activities by itself, so the captured intent is used
        // to build this one.
        val cancel = Robolectric.buildActivity(CancelMembershipActivity::class.java, started).setup().get()
        // Keeps waiting while the fragment, its view or a loaded URL is missing; singleOrNull also
        // keeps waiting while none or several such fragments are attached.
        until("the cancellation page") { Members.fragments(cancel).filterIsInstance<CancelMembershipFragmentV2>().singleOrNull()?.view
            ?.let { shadowOf(it.findViewById<WebView>(R.id.web_view)).lastLoadedUrl } != null }
        val web = shadowOf(Members.fragments(cancel).filterIsInstance<CancelMembershipFragmentV2>().single().requireView()
            .findViewById<WebView>(R.id.web_view))
        // The web flow must begin at the backend's pre-cancel page, under the base URL the backend
        // reports.
        assertEquals(backend.baseUrl() + "/churnkey/pre-cancel", web.lastLoadedUrl)

        // The web page cancels at the provider, then tells the app through its bridge.
        backend.call("POST", "/subscription/${membership(backend, token).get("subscriptionId").asString}/unsubscribe", token, "{}")
        (web.getJavascriptInterface("AndroidBridge") as CancelMembershipFragmentV2.WebAppInterface).showCancellationSuccess()
        // The success call must send the app back to the main screen with the subscription deep
        // link as the internal_deeplink extra; comparing pairs checks both in one assertion.
        val back = nextStarted(cancel)!!
        assertEquals(MainActivity::class.java.name to "tn://subscription", back.component!!.className to back.getStringExtra("internal_deeplink"))
    }

    @Test
    fun directFlowEndsTheMembershipAtOnce() {
        val token = signInAsMember(backend, "direct@example.com", "plan-annual")
        // Only this flag is set; openOffers also turns membership-manage-cancelOnWebDialog off,
        // and only that path leads to the offers.
        SplitClient.setTestTreatment("membership-cancellation-flow", "direct", null)
        val manage = openManageMembership()
        ClickGuard.reset()
        // The tap runs inside dialogAfter, and the assertion next reads the latest dialog shown.
        Members.dialogAfter { Members.scrollToAndTap(manage.findViewById<View>(R.id.no_thanks_btn)) }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Membership cancelled"))
        // Besides the dialog, the backend record itself must hold the membership as cancelled.
        assertEquals("cancelled", membership(backend, token).get("status").asString)
        // the tab tells when the membership ends, not that it renews, and the card it was paid with
        val tab = Members.shownTexts(openMembershipTab(startMain()).requireView())
        // validUntil is in seconds and the formatter takes milliseconds: 1700000000 becomes
        // 1700000000000 before it is formatted as short month, two-digit day and four-digit year.
        val ends = android.text.format.DateFormat.format("MMM dd, yyyy", membership(backend, token).get("validUntil").asLong * 1000).toString()
        // The end label, the end date and the card must all be shown while the renewal label is
        // absent; the whole list is the failure message.
        assertTrue(tab.toString(), tab.containsAll(listOf("Membership ends", ends, "Card ending 4242")) && "Renewal date" !in tab)
    }

    /** With the in-app flow: "End my benefits" opens the offers over the plans; gives the member's token, the manage screen and the offers. */
    private fun openOffers(email: String): Triple<String, ManageMembershipActivity, View> {
        // Each caller passes its own email, so every call makes a new member on the shared
        // backend.
        val token = signInAsMember(backend, email, "plan-annual")
        SplitClient.setTestTreatment("membership-manage-cancelOnWebDialog", "off", null)
        SplitClient.setTestTreatment("membership-cancellation-flow", "direct", null)
        val manage = openManageMembership()
        // The no-thanks button sits on the manage screen, which has to be scrolled to reach it.
        scrollToAndTap(manage.findViewById<View>(R.id.no_thanks_btn))
        // The offers fragment is found by its tag; waiting for isLaidOut means its views have
        // their sizes before they are read.
        until("the offers") { manage.supportFragmentManager.findFragmentByTag("CancellationOffersFragment")?.view?.isLaidOut == true }
        // After the wait above, the lookup by tag has a laid-out view, so the !! here does not
        // fail.
        return Triple(token, manage, manage.supportFragmentManager.findFragmentByTag("CancellationOffersFragment")!!.requireView())
    }

    /** The annual member is offered the plan with fewer cards and monthly billing; either offer, tapped, changes the plan at the backend. */
    @Test
    fun eachCancellationOfferChangesThePlanAtTheBackend() {
        // Two passes, each with a new member and a different offer button, so the first plan
        // change does not touch the second member.
        for ((email, offer) in listOf("offer-fewer@example.com" to R.id.first_offer, "offer-monthly@example.com" to R.id.second_offer)) {
            val (token, manage, offers) = openOffers(email)
            // Nine text views, in the order the expected words below are listed.
            val words = listOf(R.id.cancellation_offers_title, R.id.textview_first_offer_title, R.id.textview_first_offer_subtitle, R.id.textview_first_offer_button,
                R.id.textview_second_offer_title, R.id.textview_second_offer_subtitle, R.id.textview_second_offer_button, R.id.button_keep_membership, R.id.button_cancel_membership)
                .map { offers.findViewById<TextView>(it) }
            // Every one of the nine must be seen before its text is compared.
            assertTrue(words.all { seen(it) })
            assertEquals(listOf("Before you go", "Pay less for fewer cards", "Get 2 free cards", "Take this offer", "Go monthly instead",
                "Pay month by month and cancel any time.", "Switch to monthly", "Keep my membership", "Cancel membership"), words.map { it.text.toString() })
            // Taps the offer picked for this pass.
            tap(offers.findViewById(offer))
            val checkout = Members.loadedCheckout(manage).requireView()
            // The plans list may show no blank picture.
            assertEquals(emptyList<String>(), Members.blankPictures(checkout.findViewById(R.id.rv_change_membership_plans))) // the plans' badges
            // Taps whichever of the two pay buttons is seen; first() throws if neither is.
            Members.dialogAfter { tap(listOf(R.id.button_checkout_pay, R.id.checkout_pay_v2).map { checkout.findViewById<View>(it) }.first { seen(it) }) }
            // Polls the backend until scheduledPlanChange is an object; a missing field or a JSON
            // null keeps it waiting.
            until("the monthly plan from the renewal") { membership(backend, token).get("scheduledPlanChange")?.isJsonObject == true }
            // Both offers must lead to the same target plan.
            assertEquals("plan-monthly", membership(backend, token).getAsJsonObject("scheduledPlanChange").get("toPlanId").asString)
            // the success dialog shows no blank words; "OK, thanks" closes it and the screen, starting no card
            val dialog = ShadowDialog.getLatestDialog()
            // An empty string among the shown texts is a blank word; the list is the failure
            // message.
            assertTrue(shownTexts(dialog.window!!.decorView).toString(), "" !in shownTexts(dialog.window!!.decorView))
            // shownView finds the button by its text; the !! fails if no view shows it.
            tap(Members.shownView(dialog.window!!.decorView, "OK, thanks")!!)
            // The dialog is gone, the manage screen is finishing, and it set no result intent.
            assertTrue(!dialog.isShowing && manage.isFinishing && shadowOf(manage).resultIntent == null)
        }
    }

    /** No offer taken: the member picks a reason among all of them, then ends the membership in the sheet. */
    @Test
    fun memberGivesAReasonAndEndsTheMembership() {
        // The token is kept to check the backend at the end.
        val (token, manage, offers) = openOffers("reason@example.com")
        // Declining the offers leads to the reasons page.
        tap(offers.findViewById(R.id.button_cancel_membership))
        // Waits until the reasons list has bound its first row.
        until("the reasons") { manage.supportFragmentManager.findFragmentByTag("CancellationReasonsFragment")?.view
            ?.findViewById<RecyclerView>(R.id.recyclerview_cancellation_reasons)?.findViewHolderForAdapterPosition(0) != null }
        val page = manage.supportFragmentManager.findFragmentByTag("CancellationReasonsFragment")!!.requireView()
        val reasons = page.findViewById<RecyclerView>(R.id.recyclerview_cancellation_reasons)
        assertTrue(seen(page.findViewById(R.id.cancellation_reasons_title)))
        // the list scrolls to each reason, and each can be picked
        val picked = (0 until reasons.adapter!!.itemCount).map { row ->
            reasons.scrollToPosition(row)
            // scrollToPosition only asks for a scroll; the row is bound on a later layout pass,
            // hence the wait.
            until("reason $row") { reasons.findViewHolderForAdapterPosition(row)?.itemView?.let { seen(it) } == true }
            tap(reasons.findViewHolderForAdapterPosition(row)!!.itemView)
            // The selection is polled rather than asserted right after the tap.
            until("reason $row picked") { reasons.findViewHolderForAdapterPosition(row)?.itemView?.isSelected == true }
            // single() asserts that each row shows exactly one text.
            shownTexts(reasons.findViewHolderForAdapterPosition(row)!!.itemView).single()
        }
        // Since picked holds one entry per adapter row, both the count and the order of the
        // reasons are checked.
        assertEquals(listOf("I didn't mean to cancel", "I didn't use all my cards", "I want more flexibility", "It's too expensive",
            "The membership is too long", "I didn't want it to renew", "I didn't know I had a membership", "Something else"), picked)
        // Sending the reason must bring up the end-of-benefits sheet.
        tap(page.findViewById(R.id.button_send_reason))
        // Waits until exactly one such sheet is attached and its view is laid out.
        until("the end of benefits") { fragments(manage).filterIsInstance<CancellationBottomSheet>().singleOrNull()?.view?.isLaidOut == true }
        val sheet = fragments(manage).filterIsInstance<CancellationBottomSheet>().single().requireView()
        assertEquals(emptyList<String>(), Members.blankPictures(sheet))
        // The end tap runs inside dialogAfter; after it, the backend must hold the membership as
        // cancelled.
        Members.dialogAfter { tap(sheet.findViewById(R.id.button_end_membership)) }
        assertEquals("cancelled", membership(backend, token).get("status").asString)
    }

    /** "Something else", the last reason, asks the member to write it: it opens the choice of email apps. */
    @Test
    fun somethingElseAsTheReasonOpensAnEmail() {
        // Only the manage screen and the offers are needed; the token goes unused.
        val (_, manage, offers) = openOffers("reason-other@example.com")
        tap(offers.findViewById(R.id.button_cancel_membership))
        until("the reasons") { manage.supportFragmentManager.findFragmentByTag("CancellationReasonsFragment")?.view
            ?.findViewById<RecyclerView>(R.id.recyclerview_cancellation_reasons)?.findViewHolderForAdapterPosition(0) != null }
        val reasons = manage.supportFragmentManager.findFragmentByTag("CancellationReasonsFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerview_cancellation_reasons)
        // The last adapter position, so the test follows the list's length rather than a fixed
        // index.
        val last = reasons.adapter!!.itemCount - 1
        reasons.scrollToPosition(last)
        // Same wait after scrolling as in the reasons test.
        until("the last reason") { reasons.findViewHolderForAdapterPosition(last)?.itemView?.let { seen(it) } == true }
        val other = reasons.findViewHolderForAdapterPosition(last)!!.itemView
        // The row must show one text and nothing else.
        assertEquals(listOf("Something else"), shownTexts(other))
        tap(other)
        // Tapping this row starts a chooser; the !! fails if nothing was started.
        val chooser = nextStarted(manage)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The wrapped intent is a SENDTO with a bare mailto: uri, which only email apps answer.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:", email.action to email.data.toString())
    }
}
