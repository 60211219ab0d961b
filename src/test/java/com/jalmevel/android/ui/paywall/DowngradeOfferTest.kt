/*
 * Tests the downgrade link against one backend server for the whole class: the companion starts it
 * before the first test and stops it after the last. openOffer opens the home screen with the link
 * as a view intent, checks that home starts the promotion screen, and builds that screen from the
 * started intent. The first test signs in an annual member, redeems the offer, and checks the
 * backend's scheduled plan change and the membership tab's new prices. The second signs in with no
 * plan and expects the not-eligible dialog.
 */
package com.jalmevel.android.ui.paywall

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.member_tab.Members
import com.jalmevel.android.ui.member_tab.Members.membership
import com.jalmevel.android.ui.member_tab.Members.openMembershipTab
import com.jalmevel.android.ui.member_tab.Members.signInAsMember
import com.jalmevel.android.ui.member_tab.Members.startMain
import com.jalmevel.android.ui.member_tab.Members.syncAtStart
import com.jalmevel.android.ui.member_tab.Members.texts
import com.jalmevel.android.ui.promotions.MembershipPromotionActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The downgrade offer that the link tn://downgrade/{plan}/{period} opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DowngradeOfferTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun openOffer(link: String): MembershipPromotionActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // The `!!` fails the test at once if home started no activity for the link.
        val started = nextStarted(home.get())!!
        home.pause().stop().destroy() // the user leaves home for the offer: its loading must not answer in the next test's start
        assertEquals(MembershipPromotionActivity::class.java.name, started.component!!.className)
        // Building from the started intent, not a fresh one, carries the link's plan and period
        // into the offer screen.
        return Robolectric.buildActivity(MembershipPromotionActivity::class.java, started).setup().get()
    }

    @Test
    fun annualMemberTakesTheMonthlyPlanFromTheirNextRenewal() {
        val token = signInAsMember(backend, "downgrade@example.com", "plan-annual")
        openMembershipTab(startMain()) // the tab syncs the memberships with every plan the member could change to
        val offer = openOffer("tn://downgrade/membership-plus-monthly/monthly")
        // The redeem button's text being non-empty is taken as the sign that the offer has loaded.
        until("the offer") { offer.findViewById<TextView>(R.id.btnRedeemCode).text.isNotEmpty() }
        assertEquals(emptyList<String>(), Members.blankPictures(offer.window.decorView)) // its picture
        // the offer names the plan's cards, its price and the renewal date it starts on
        val renews = android.text.format.DateFormat.format("MMM dd, yyyy", membership(backend, token).getAsJsonObject("nextPayment").get("billingDate").asLong * 1000).toString()
        // `renews` is the backend's next billing date, in seconds, times 1000 for milliseconds,
        // formatted with the pattern "MMM dd, yyyy" to match the offer's wording.
        val words = Members.shownTexts(offer.window.decorView)
        assertTrue(words.toString(), words.containsAll(listOf("A smaller plan: 2 cards for £4.99", "Keep sending cards for £2.49 each",
            "The new plan starts on $renews at £4.99. You can cancel at any time.")))
        tap(offer.findViewById<View>(R.id.btnRedeemCode))
        // The tap only starts the change, so the backend is polled; `?.` lets a missing
        // `scheduledPlanChange` count as not yet done.
        until("the plan change at the backend") { membership(backend, token).get("scheduledPlanChange")?.isJsonObject == true }
        val member = membership(backend, token)
        // The current plan stays annual; only the scheduled change names the monthly plan, as the
        // offer says it starts at renewal.
        assertEquals("plan-annual" to "plan-monthly", member.get("planId").asString to member.getAsJsonObject("scheduledPlanChange").get("toPlanId").asString)
        // the tab shows the plan it changes to at its price before tax, with the tax beside it
        val tab = Members.shownTexts(openMembershipTab(startMain()).requireView())
        // The tab splits the offer's £4.99 into £4.16 before tax plus £0.83 tax, since 4.16 + 0.83
        // = 4.99.
        assertTrue(tab.toString(), tab.containsAll(listOf("Monthly membership", "£4.16 /month", "+ Tax £0.83")))
    }

    @Test
    fun nonMemberIsToldTheOfferIsNotForThem() {
        // A null plan leaves this account without a membership, so the offer must refuse it.
        signInAsMember(backend, "no-downgrade@example.com", null)
        syncAtStart()
        val offer = Members.dialogAfter { openOffer("tn://downgrade/membership-plus-monthly/monthly") }
        // The expected text comes from the offer's own resources, so the check follows the string
        // resource rather than a fixed wording.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(offer.getString(R.string.membership_promotion_error_not_eligible)))
    }
}
