/*
 * Drives a failed membership renewal and its repair under Robolectric, against a backend server
 * shared by the class whose clock the test can move forward. The renewal card is deleted and 32
 * days pass, leaving the membership past due. Once the app's start-up work has stored the failed
 * payment in the default shared preferences, the main screen starts the expired-payment screen,
 * where a test card set on PaymentSheet pays. The backend must then show the membership active
 * with no failed payment, and the test card is cleared after each test.
 */
package com.jalmevel.android.ui.member_tab

import android.preference.PreferenceManager
import android.view.View
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.ui.member_tab.Members.membership
import com.jalmevel.android.ui.member_tab.Members.signInAsMember
import com.jalmevel.android.ui.member_tab.Members.syncAtStart
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity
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
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A member whose renewal failed is shown the failed payment at start, and fixes it with a new card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpiredPaymentTest {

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
     * Runs after every test, so the test card never carries into another test.
     */
    @After
    fun unpaid() = PaymentSheet.setTestPaymentMethod(null)

    @Test
    fun memberFixesAFailedRenewalWithANewCard() {
        // A monthly plan, so 32 days reach past the next renewal.
        val token = signInAsMember(backend, "past-due@example.com", "plan-monthly")
        // The card the membership renews on is removed, and the month passes: the renewal fails.
        val card = membership(backend, token).getAsJsonObject("nextPayment").get("paymentMethodId").asString
        // Deleting the card the next payment uses makes that renewal fail.
        backend.call("DELETE", "/payment/method/$card", token, null)
        backend.passTime(Duration.ofDays(32))
        // The backend must show the membership past due before the app is started.
        assertEquals("past_due", membership(backend, token).get("status").asString)

        // The start fetches the failed payment in the background, and the main screen looks for it as it opens
        syncAtStart()
        val prefs = PreferenceManager.getDefaultSharedPreferences(TestApp.app)
        // Polls the stored plan info: the empty default or a value under 5 characters keeps it
        // waiting.
        until("the failed payment") { prefs.getString("pref.payment.failed_payment_plan_info", "").orEmpty().length >= 5 }
        // The main screen must start the expired-payment screen as it opens; the !! fails if it
        // starts nothing.
        val started = nextStarted(Robolectric.buildActivity(MainActivity::class.java).setup().get())!!
        assertEquals(ExpiredPaymentActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ExpiredPaymentActivity::class.java, started).setup().get()
        val checkout = Members.loadedCheckout(screen)
        // Set just before the tap, so the payment sheet completes with a card.
        PaymentSheet.setTestPaymentMethod("card")
        tap(checkout.requireView().findViewById<View>(R.id.checkout_buttons_payment_failure_add_card_v2))
        // The screen closing is what marks the payment as done.
        until("the screen closing") { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val renewed = membership(backend, token)
        // Status and failed flag are compared as one pair, so a failure shows both.
        assertEquals("active" to false, renewed.get("status").asString to renewed.get("isPaymentFailed").asBoolean)
    }
}
