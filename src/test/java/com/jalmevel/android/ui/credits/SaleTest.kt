package com.jalmevel.android.ui.credits

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity
import com.jalmevel.android.ui.member_tab.Members.seen
import com.jalmevel.android.ui.member_tab.Members.syncAtStart
import com.jalmevel.android.ui.member_tab.Members.texts
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.ui.sale.SaleActivity
import com.stripe.android.paymentsheet.PaymentSheet
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The credit-sale deep link opens the sale's packs; a pack bought through the checkout adds its credits and shows the success screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaleTest {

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

    /** The screen that the main screen opens for the link, as the deep-link router starts it. */
    private fun openSale(email: String, handle: String): SaleActivity {
        signIn(backend, email)
        syncAtStart()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tn://creditsale/$handle"))).setup().get()
        val started = nextStarted(main)!!
        assertEquals(SaleActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(SaleActivity::class.java, started).setup().get().also { sale ->
            until("the sale's packs or its end") {
                (sale.findViewById<RecyclerView>(R.id.recyclerViewCreditPacks).adapter?.itemCount ?: 0) > 0 || (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true
            }
        }
    }

    private fun balance(email: String): Int {
        val token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        return backend.call("GET", "/user/account", token, null).body.getAsJsonObject("account").get("creditBalance").asInt
    }

    @Before
    fun startPicasso() = TestApp.startPicasso()

    @Test
    fun saleLinkSellsTheSalesPackThroughTheCheckout() {
        val sale = openSale("sale@example.com", "SPRING")
        val packs = sale.findViewById<RecyclerView>(R.id.recyclerViewCreditPacks)
        assertEquals(1, packs.adapter!!.itemCount)
        val row = packs.findViewHolderForAdapterPosition(0)!!.itemView
        until("the pack's picture") { row.findViewById<ImageView>(R.id.row_header_one).drawable != null }
        // the pack's words keep their place beside its picture
        assertTrue(listOf(R.id.credits, R.id.price).all { seen(row.findViewById(it)) })
        assertEquals("Buy 45 credits", row.findViewById<TextView>(R.id.credits).text.toString()) // the sale's pack: 45 paid and 15 free
        assertEquals("£89.90", row.findViewById<TextView>(R.id.price).text.toString()) // what the pack is charged at
        tap(row)
        until("the checkout") { sale.supportFragmentManager.fragments.any { it is CheckoutFragmentV2 && it.view?.findViewById<View>(R.id.button_checkout_pay)?.isShown == true } }
        val checkout = sale.supportFragmentManager.fragments.filterIsInstance<CheckoutFragmentV2>().single()
        // the checkout tells the sale's price, and shows none of a failed renewal's buttons
        val price = checkout.requireView().findViewById<TextView>(R.id.checkout_subtitle)
        assertTrue(price.text.toString(), seen(price) && price.text.endsWith("That's £89.90"))
        assertTrue(listOf(R.id.checkout_buttons_payment_failure_add_card, R.id.checkout_buttons_payment_failure_add_card_v2)
            .none { checkout.requireView().findViewById<View>(it).isShown })
        PaymentSheet.setTestPaymentMethod("card") // the user adds a card in the payment sheet
        tap(checkout.requireView().findViewById<View>(R.id.button_checkout_pay))
        until("the success screen") { shadowOf(sale).peekNextStartedActivity() != null } // once the pack is paid
        val success = shadowOf(sale).nextStartedActivity
        assertEquals(CreditPurchaseSuccessfulActivity::class.java.name, success?.component?.className)
        val thanks = Robolectric.buildActivity(CreditPurchaseSuccessfulActivity::class.java, success).setup().get()
        val message = thanks.findViewById<TextView>(R.id.activity_purchase_successful_tv_2)
        until("the free credits on the success screen") { "free" in message.text }
        assertEquals("You got 15 free credits. You now have 60 credits.", message.text.toString()) // 60 is the balance, not what was bought
        tap(thanks.findViewById<TextView>(R.id.activity_purchase_successful_tv_done).also { assertEquals("Done", it.text.toString()) })
        assertTrue(thanks.isFinishing)
        assertEquals(60, balance("sale@example.com"))
        assertEquals(8990, backend.payments("sale@example.com").single().asJsonObject.get("amount").asInt)
    }

    @Test
    fun anEndedSaleSaysSoAndCloses() {
        val sale = openSale("ended@example.com", "WINTER")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val said = texts(dialog.window!!.decorView)
        assertTrue(said.toString(), said.containsAll(listOf("Sorry", "This sale has ended or could not be loaded."))) // not "Sign up failed / Credit packs could not be loaded"
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        idle()
        assertTrue(sale.isFinishing)
        assertEquals(0, balance("ended@example.com"))
    }
}
