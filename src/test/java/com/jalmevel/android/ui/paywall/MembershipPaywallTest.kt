package com.jalmevel.android.ui.paywall

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.ui.member_tab.Members
import com.jalmevel.android.ui.member_tab.Members.fragments
import com.jalmevel.android.ui.member_tab.Members.signInAsMember
import com.jalmevel.android.ui.member_tab.Members.syncAtStart
import com.jalmevel.android.ui.member_tab.Members.texts
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.ui.paywall.membership.paywall.panel.view.PaywallPanelFragment
import com.jalmevel.android.ui.dialogs.TNDialog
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The membership paywall and subscribing through the Stripe payment sheet, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MembershipPaywallTest {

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

    /** The paywall as MainActivity starts it for the default paywall (MembershipPaywallUseCase.DefaultPaywall). */
    private fun openPaywall(vararg handles: String): FreeTrialPaywallV3Activity {
        val options = FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
            isDefaultPaywall = true, planHandles = handles.toList(), isProductFlow = false)
        val intent = Intent(RuntimeEnvironment.getApplication(), FreeTrialPaywallV3Activity::class.java)
            .putExtra(FreeTrialPaywallV3Activity.FREE_TRIAL_OPTIONS, options)
        return Robolectric.buildActivity(FreeTrialPaywallV3Activity::class.java, intent).setup().get().also { paywall ->
            until("the plan's price") { fragments(paywall).filterIsInstance<PaywallPanelFragment>().singleOrNull()?.view
                ?.findViewById<TextView>(R.id.text_price_monthly)?.text?.isNotEmpty() == true }
        }
    }

    private fun subscriptions(token: String) = backend.call("GET", "/subscription/basic", token, null).body.getAsJsonArray("subscriptions")

    @Test
    fun subscribingNeedsAPaidPaymentSheet() {
        val token = signInAsMember(backend, "paywall@example.com", null)
        syncAtStart()
        val paywall = openPaywall("MEMBERSHIP-PLUS-ANNUAL")
        val panel = fragments(paywall).filterIsInstance<PaywallPanelFragment>().single()
        // The Plus plan's panel shows its price by the month and by the year, each with its tax
        assertTrue(texts(panel.requireView()).toString(), Members.shownTexts(panel.requireView())
            .containsAll(listOf("£3.47 + £0.69 tax/month", "(Billed yearly at £41.66 + £8.33 tax)")))
        // The sheet answers cancelled: no payment method, no membership.
        tap(panel.requireView().findViewById<View>(R.id.button_pay))
        idle(40) // a fixed wait: nothing is to be bought
        assertEquals(0, subscriptions(token).size())
        assertEquals(0, backend.call("GET", "/payment/method", token, null).body.getAsJsonArray("paymentMethods").size())

        // The user adds a card in the sheet, then pays.
        PaymentSheet.setTestPaymentMethod("card")
        tap(panel.requireView().findViewById<View>(R.id.button_pay))
        val welcome = { fragments(paywall).filterIsInstance<TNDialog>().singleOrNull() }
        until("the welcome") { welcome() != null }
        val shown = welcome()?.let { texts(it.requireView()) }.orEmpty()
        assertTrue(shown.toString(), shown.contains("Welcome to our community!"))
        assertEquals("MEMBERSHIP-PLUS-ANNUAL", subscriptions(token).single().asJsonObject.get("planHandle").asString)
    }
}
