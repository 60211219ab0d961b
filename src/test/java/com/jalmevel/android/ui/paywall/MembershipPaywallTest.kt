package com.jalmevel.android.ui.paywall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.account.AccountData
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.ui.paywall.membership.paywall.panel.view.PaywallPanelFragment
import com.jalmevel.android.ui.dialogs.TNDialog
import com.jalmevel.android.ui.splash.SplashScreenActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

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

    private fun idle(times: Int = 20) = repeat(times) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }

    /** Signs up and in, then lets the splash sync the user's data as the app does at start. */
    private fun signIn(email: String): String {
        backend.call("POST", "/user/signup", null, """{"email":"$email","password":"secret1","firstName":"Ada","lastName":"Lovelace"}""")
        val app = RuntimeEnvironment.getApplication() as ApplicationController
        val signIn = app.accountRepository.signIn(AccountData(email, "secret1")).test()
        while (signIn.valueCount() == 0 && signIn.errorCount() == 0) idle(1) // the device registration answers on the main thread
        app.accountRepository.saveUserDetails(signIn.values().single().dataResult!!)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get() as Activity
        repeat(200) { if (shadowOf(splash).nextStartedActivity == null) idle(1) }
        return backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
    }

    /** The paywall as MainActivity starts it for the default paywall (MembershipPaywallUseCase.DefaultPaywall). */
    private fun openPaywall(vararg handles: String): FreeTrialPaywallV3Activity {
        val options = FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
            isDefaultPaywall = true, planHandles = handles.toList(), isProductFlow = false)
        val intent = Intent(RuntimeEnvironment.getApplication(), FreeTrialPaywallV3Activity::class.java)
            .putExtra(FreeTrialPaywallV3Activity.FREE_TRIAL_OPTIONS, options)
        return Robolectric.buildActivity(FreeTrialPaywallV3Activity::class.java, intent).setup().get().also { idle(40) }
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun subscriptions(token: String) = backend.call("GET", "/subscription/basic", token, null).body.getAsJsonArray("subscriptions")

    @Test
    fun subscribingNeedsAPaidPaymentSheet() {
        val token = signIn("paywall@example.com")
        val paywall = openPaywall("MEMBERSHIP-ANNUAL")
        val panel = fragments(paywall).filterIsInstance<PaywallPanelFragment>().single()
        // The sheet answers cancelled: no payment method, no membership.
        panel.requireView().findViewById<View>(R.id.button_pay).performClick()
        idle(40)
        assertEquals(0, subscriptions(token).size())
        assertEquals(0, backend.call("GET", "/payment/method", token, null).body.getAsJsonArray("paymentMethods").size())

        // The user adds a card in the sheet, then pays.
        PaymentSheet.setTestPaymentMethod("card")
        panel.requireView().findViewById<View>(R.id.button_pay).performClick()
        val welcome = { fragments(paywall).filterIsInstance<TNDialog>().singleOrNull() }
        repeat(300) { if (welcome() == null) idle(1) }
        val shown = welcome()?.let { texts(it.requireView()) }.orEmpty()
        assertTrue(shown.toString(), shown.contains("Welcome to our community!"))
        assertEquals("MEMBERSHIP-ANNUAL", subscriptions(token).single().asJsonObject.get("planHandle").asString)
    }
}
