package com.jalmevel.android.ui.member_tab

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.ui.member_tab.Members.blankPictures
import com.jalmevel.android.ui.member_tab.Members.dialogAfter
import com.jalmevel.android.ui.member_tab.Members.fragments
import com.jalmevel.android.ui.member_tab.Members.loadedCheckout
import com.jalmevel.android.ui.member_tab.Members.member
import com.jalmevel.android.ui.member_tab.Members.membership
import com.jalmevel.android.ui.member_tab.Members.openManageMembership
import com.jalmevel.android.ui.member_tab.Members.openMembershipTab
import com.jalmevel.android.ui.member_tab.Members.scrollToAndTap
import com.jalmevel.android.ui.member_tab.Members.signInAsMember
import com.jalmevel.android.ui.member_tab.Members.startMain
import com.jalmevel.android.ui.member_tab.Members.shownTexts
import com.jalmevel.android.ui.member_tab.Members.texts
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity
import com.jalmevel.android.ui.family_plan.invite.InviteConfirmationFragment
import com.jalmevel.android.ui.family_plan.invite.InviteErrorFragment
import com.jalmevel.android.ui.family_plan.invite.InviteFormFragment
import com.jalmevel.android.ui.family_plan.invite.InviteGetStartedFragment
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.paywall.ManageMembershipActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.stripe.android.paymentsheet.PaymentSheet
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

/** The membership tab as MainActivity hosts it, for a member whose membership the backend stand-in holds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MemberTabTest {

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
    fun unpaid() = PaymentSheet.setTestPaymentMethod(null)

    @Test
    fun memberSeesTheirPlanOnTheMembershipTab() {
        val token = signInAsMember(backend, "tab-member@example.com", "plan-annual")
        val tab = openMembershipTab(startMain())
        assertTrue(tab is MemberTabFragment)
        val shown = texts(tab.requireView())
        assertTrue(shown.contains("Annual membership"))
        val validUntil = membership(backend, token).get("validUntil").asLong
        assertTrue(shown.contains(android.text.format.DateFormat.format("MMM dd, yyyy", validUntil * 1000).toString()))
        // the price, renewal and card rows lie one under the other
        val rows = listOf(R.id.tv_membership_price, R.id.tv_membership_next_payment_date, R.id.tv_payment_method).map { tab.requireView().findViewById<View>(it) }
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        rows.zipWithNext().forEach { (above, below) -> assertTrue(top(below) >= top(above) + above.height) }
        // the card icons and the arrows show a picture
        assertEquals(emptyList<String>(), blankPictures(tab.requireView()))
    }

    /** A paid trial's row tells its price and how long the trial runs. */
    @Test
    fun paidTrialMemberSeesTheTrialsPriceAndLength() {
        signInAsMember(backend, "paid-trial@example.com", "plan-trial")
        assertTrue(shownTexts(openMembershipTab(startMain()).requireView()).contains("£4.99 for 7 days"))
    }

    private fun invites(token: String) = membership(backend, token).getAsJsonArray("sharedSubscriptions")

    /** The card of the plan list that is, or is not, the member's current plan, scrolled in as the list binds it. */
    private fun planCard(manage: ManageMembershipActivity, current: Boolean): View {
        val plans = manage.findViewById<RecyclerView>(R.id.membership_plan_list)
        return (0 until plans.adapter!!.itemCount).firstNotNullOf { row ->
            plans.scrollToPosition(row)
            idle(2)
            plans.findViewHolderForAdapterPosition(row)?.itemView?.takeIf { texts(it).contains("Current") == current }
        }
    }

    @Test
    fun familyPlanOwnerInvitesAMember() {
        val token = signInAsMember(backend, "family-owner@example.com", "plan-family")
        val main = startMain()
        val tab = openMembershipTab(main)
        assertEquals(emptyList<String>(), blankPictures(tab.requireView().findViewById(R.id.view_family_account))) // its arrow
        scrollToAndTap(tab.requireView().findViewById<View>(R.id.view_family_account))
        until("the family account") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(FamilyAccountActivity::class.java.name, started.component!!.className)
        val family = Robolectric.buildActivity(FamilyAccountActivity::class.java, started).setup().get()
        until("the plan's places") { family.findViewById<RecyclerView>(R.id.recycler_view_accounts)?.findViewHolderForAdapterPosition(0) != null }
        val seats = family.findViewById<RecyclerView>(R.id.recycler_view_accounts)
        assertEquals(2, seats.adapter!!.itemCount) // two places on the plan, none taken
        assertTrue(shownTexts(family.window.decorView).contains("Invite the people you want to share your membership with.")) // no invite sent yet
        tap(seats.findViewHolderForAdapterPosition(0)!!.itemView)
        until("the invitation's start") { fragments(family).any { it is InviteGetStartedFragment && it.view != null } }
        tap(fragments(family).first { it is InviteGetStartedFragment }.requireView().findViewById<View>(R.id.button_send_invite))
        until("the invitation form") { fragments(family).any { it is InviteFormFragment && it.view != null } }
        val form = fragments(family).first { it is InviteFormFragment }.requireView()
        form.findViewById<EditText>(R.id.input_name).setText("Grace")
        form.findViewById<EditText>(R.id.input_email).setText("grace.example.com")
        tap(form.findViewById<View>(R.id.button_send))
        idle(10) // a fixed wait: nothing is to be sent
        // An address without @ is refused on the form and never sent.
        assertTrue(form.findViewById<TextInputLayout>(R.id.view_email).isErrorEnabled)
        assertEquals(0, invites(token).size())
        form.findViewById<EditText>(R.id.input_email).setText("grace@example.com")
        tap(form.findViewById<View>(R.id.button_send))
        until("the invitation's confirmation") { fragments(family).any { it is InviteConfirmationFragment } }
        assertTrue(fragments(family).any { it is InviteConfirmationFragment })
        assertTrue(shownTexts(fragments(family).first { it is InviteConfirmationFragment }.requireView()).containsAll(listOf("Invite sent", "We sent an invite to Grace.", "You have 1 invite left.", "Go to my account", "Invite someone else")))
        val invite = invites(token).single().asJsonObject
        assertEquals("grace@example.com" to "invited", invite.get("email").asString to invite.get("status").asString)

        // inviting her again from "send another" shows that she is already invited
        tap(fragments(family).first { it is InviteConfirmationFragment }.requireView().findViewById<View>(R.id.button_send_invite))
        until("the invitation form again") { fragments(family).any { it is InviteFormFragment && it.view != null } }
        val again = fragments(family).first { it is InviteFormFragment }.requireView()
        again.findViewById<EditText>(R.id.input_name).setText("Grace")
        again.findViewById<EditText>(R.id.input_email).setText("grace@example.com")
        tap(again.findViewById<View>(R.id.button_send))
        until("the invitation's error") { fragments(family).any { it is InviteErrorFragment && it.view != null } }
        val error = fragments(family).first { it is InviteErrorFragment }.requireView()
        assertTrue(shownTexts(error).toString(), shownTexts(error).any { it.startsWith("Grace is already invited") })
        assertEquals(1, invites(token).size())
    }

    /** The payment row of the tab changes the card the membership renews on. */
    @Test
    fun memberChangesTheCardTheirMembershipRenewsOn() {
        val token = signInAsMember(backend, "new-card@example.com", "plan-annual")
        val old = membership(backend, token).getAsJsonObject("nextPayment").get("paymentMethodId").asString
        val main = startMain()
        scrollToAndTap(openMembershipTab(main).requireView().findViewById<View>(R.id.view_payment_method))
        until("the payment methods") { fragments(main).filterIsInstance<PaymentMethodPickerFragment>().singleOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.payment_methods_list)?.adapter?.itemCount?.let { it > 0 } == true }
        // the checkout offers the payment methods; the last row adds a card in the payment sheet
        val picker = fragments(main).filterIsInstance<PaymentMethodPickerFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.payment_methods_list)
        val last = picker.adapter!!.itemCount - 1
        picker.scrollToPosition(last)
        idle(2)
        PaymentSheet.setTestPaymentMethod("card")
        tap(picker.findViewHolderForAdapterPosition(last)!!.itemView)
        until("the membership renewing on another card") { membership(backend, token).getAsJsonObject("nextPayment").get("paymentMethodId").asString != old }
        val renewsOn = membership(backend, token).getAsJsonObject("nextPayment").get("paymentMethodId").asString
        assertTrue(renewsOn != old && backend.call("GET", "/payment/method", token, null).body.getAsJsonArray("paymentMethods")
            .any { it.asJsonObject.get("paymentMethodId").asString == renewsOn })
    }

    @Test
    fun annualMemberChangesToTheFamilyPlan() {
        val token = signInAsMember(backend, "upgrade@example.com", "plan-annual")
        val manage = openManageMembership()
        // Beside the set that holds the current plan, the list offers the family set.
        val family = planCard(manage, current = false)
        // the card tells which plan it offers and what it gives
        assertTrue(shownTexts(family).toString(), shownTexts(family).containsAll(listOf("FAMILY MEMBERSHIP", "40 credits a year, shared with your family")))
        assertEquals(emptyList<String>(), blankPictures(family)) // its benefits' icons and its badge's background
        scrollToAndTap(family.findViewById<View>(R.id.membership_plan_main_view))
        val checkout = loadedCheckout(manage)
        // the checkout tells what the change costs now
        assertTrue(shownTexts(checkout.requireView()).any { it.startsWith("Your new plan starts today. You pay") && it.contains("£25.00 + £5.00 tax") })
        // the pay button shows all its words: what it does and the card it pays with
        val pay = checkout.requireView().findViewById<TextView>(R.id.button_checkout_pay)
        assertTrue(pay.text.toString(), pay.text.contains("\n") && pay.lineCount == 2 && pay.layout.getEllipsisCount(1) == 0)
        tap(pay)
        until("the family plan at the backend") { membership(backend, token).get("planId").asString == "plan-family" }
        assertEquals("plan-family", membership(backend, token).get("planId").asString)
        // The tab shows what the membership now renews at: the family plan's price
        assertTrue(shownTexts(openMembershipTab(startMain()).requireView()).contains("£66.66 /year"))
    }

    /** A member whose card was removed taps pay for the family plan: the payment sheet asks for a card, and the next tap pays with it. */
    @Test
    fun memberWithNoCardOnFileIsAskedForOneWhenPayingForTheFamilyPlan() {
        val email = "upgrade-no-card@example.com"
        val token = member(backend, email, "plan-annual")
        val old = membership(backend, token).getAsJsonObject("nextPayment").get("paymentMethodId").asString
        backend.call("DELETE", "/payment/method/$old", token, null)
        signIn(backend, email)
        val manage = openManageMembership()
        scrollToAndTap(planCard(manage, current = false).findViewById<View>(R.id.membership_plan_main_view))
        val pay = loadedCheckout(manage).requireView().findViewById<View>(R.id.button_checkout_pay)
        fun cards() = backend.call("GET", "/payment/method", token, null).body.getAsJsonArray("paymentMethods")
        PaymentSheet.setTestPaymentMethod("card")
        tap(pay)
        until("the card added in the payment sheet and the pay button back") { cards().size() == 1 && pay.isShown }
        tap(pay) // the checkout pays with the card just added
        until("the family plan at the backend") { membership(backend, token).get("planId").asString == "plan-family" }
        assertEquals(1, cards().size())
    }

    /** A monthly member moves to yearly billing; the checkout tells what is paid now, with its tax, and what the plan renews at. */
    @Test
    fun monthlyMemberSwitchesToYearlyBilling() {
        val email = "yearly@example.com"
        val token = signInAsMember(backend, email, "plan-monthly")
        val main = startMain()
        val manage = openManageMembership(main)
        // The set that holds the current plan offers its other billing period
        val current = planCard(manage, current = true)
        assertEquals(emptyList<String>(), blankPictures(current)) // its "Current" badge's background and its benefits' icons
        scrollToAndTap(current.findViewById<View>(R.id.membership_plan_main_view))
        val checkout = loadedCheckout(manage).requireView()
        assertTrue(shownTexts(checkout).toString(), shownTexts(checkout).containsAll(listOf("Pay £37.50 + tax now", "Then £49.99")))
        dialogAfter { tap(checkout.findViewById<View>(R.id.checkout_pay_v2)) }
        until("the yearly plan at the backend") { membership(backend, token).get("planId").asString == "plan-annual" }
        assertEquals(4500, backend.payments(email).last().asJsonObject.get("amount").asInt) // £37.50 and its £7.50 tax
        // the success dialog names its buttons; "Send a card" closes the screen asking to start a card
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Switched to yearly", "You're now billed yearly.", "OK, thanks", "Send a card"), shownTexts(dialog.window!!.decorView))
        assertEquals(emptyList<String>(), blankPictures(dialog.window!!.decorView)) // its icon
        tap(Members.shownView(dialog.window!!.decorView, "Send a card")!!)
        assertTrue(manage.isFinishing)
        // the system hands the result back to the membership tab, which starts a postcard
        shadowOf(main).receiveResult(Intent(main, ManageMembershipActivity::class.java), shadowOf(manage).resultCode, shadowOf(manage).resultIntent)
        assertEquals(ProductFlowActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }

    @Test
    fun memberOpensManageMembershipAndIsSentToSupportToCancel() {
        val token = signInAsMember(backend, "manage@example.com", "plan-annual")
        val manage = openManageMembership()
        assertTrue(texts(manage.window.decorView).contains("End my benefits"))
        ClickGuard.reset()
        dialogAfter { scrollToAndTap(manage.findViewById<View>(R.id.no_thanks_btn)) }
        // The cancellation flow flag defaults to contact_cs: the user is sent to support, the membership runs on.
        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.toString(), dialog.any { it.contains("Please contact customer support") })
        assertEquals("active", backend.call("GET", "/subscription/basic", token, null).body.getAsJsonArray("subscriptions")[0].asJsonObject.get("status").asString)
    }
}
