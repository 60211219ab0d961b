/*
 * Checks the promotions screen and the credit ledger under Robolectric against a local backend.
 * addCode types a code, taps add and gives back the dialog that answers it. The first test shows
 * that an unknown code is refused and that a known one brings the balance to 5, which the ledger
 * lists as a top-up. The second test redeems a code 800 days in the backend's past, so its credits
 * have expired by the present; the ledger then shows a zero balance and marks the top-up as
 * expired.
 */
package com.jalmevel.android.ui.credits

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity
import com.jalmevel.android.ui.promotions.PromotionsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A promo code typed on the promotions screen adds its credits at the backend, and the credit ledger lists them (expired ones as expired). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromotionsTest {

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
     * The wait accepts any AlertDialog that is showing, so the previous answer must be dismissed
     * before calling again, as the first test does.
     */
    private fun addCode(screen: PromotionsActivity, code: String): AlertDialog {
        screen.findViewById<EditText>(R.id.promotion_code).setText(code)
        tap(screen.findViewById<TextView>(R.id.promos_add_button))
        until("the code's answer") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun aPromoCodeAddsItsCreditsAndTheLedgerListsThem() {
        signIn(backend, "promo@example.com")
        // as BaseActivity.openPromotions starts it
        val screen = Robolectric.buildActivity(PromotionsActivity::class.java,
            Intent(app, PromotionsActivity::class.java).putExtra("extra_code", "")).setup().get()
        idle()
        val refused = addCode(screen, "NOSUCHCODE")
        assertEquals(screen.getString(R.string.promo_error_dialog_msg_wrong), refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        tap(refused.getButton(AlertDialog.BUTTON_POSITIVE))
        addCode(screen, "WELCOME5")
        // Reads the balance through the app's account repository, blocking until the backend
        // answers.
        assertEquals(5, app.accountRepository.checkAccountCredits().blockingGet().dataResult!!.userAccount!!.creditBalance)

        val ledger = Robolectric.buildActivity(CreditLedgerActivity::class.java).setup().get()
        // Waits for both the top-up row and a filled-in title, since the ledger fills them
        // asynchronously.
        until("the ledger") { ledger.findViewById<TextView>(R.id.topUpText) != null && ledger.findViewById<TextView>(R.id.userCreditsTitle).text.isNotEmpty() }
        assertEquals("5 credits", ledger.findViewById<TextView>(R.id.userCreditsTitle).text.toString())
        assertEquals("+5 cards", ledger.findViewById<TextView>(R.id.topUpText).text.toString()) // the row of the promotion's top-up
        assertEquals(ledger.getString(R.string.credit_ledger_top_up), ledger.findViewById<TextView>(R.id.top_up).text.toString()) // its label
    }

    @Test
    fun expiredCreditsShowAsExpiredInTheLedgerAndLeaveNoBalance() {
        signIn(backend, "expired@example.com")
        val token = backend.call("POST", "/user/login", null, """{"email":"expired@example.com","password":"secret1"}""").body.get("token").asString
        // the code was redeemed long enough ago for its credits to have run out
        backend.passTime(Duration.ofDays(-800))
        backend.call("POST", "/promotion/activate", token, """{"code":"WELCOME5"}""")
        backend.passTime(Duration.ofDays(800))
        // Refreshes the app's account, so the ledger opens with the expired activity known.
        app.accountRepository.checkAccountCredits().blockingGet()

        val ledger = Robolectric.buildActivity(CreditLedgerActivity::class.java).setup().get()
        until("the ledger") { ledger.findViewById<TextView>(R.id.topUpText) != null && ledger.findViewById<TextView>(R.id.userCreditsTitle).text.isNotEmpty() }
        assertEquals("0 credits", ledger.findViewById<TextView>(R.id.userCreditsTitle).text.toString())
        assertEquals("+5 cards", ledger.findViewById<TextView>(R.id.topUpText).text.toString())
        assertEquals(ledger.getString(R.string.expired_on), ledger.findViewById<TextView>(R.id.expiry).text.toString())
        // With no credits left, the total line is hidden.
        assertEquals(View.GONE, ledger.findViewById<TextView>(R.id.totalText).visibility)
    }
}
