package com.jalmevel.android.ui.credits

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewAdapter
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment
import com.jalmevel.android.ui.credits.new_credits_screen.ConfirmationBottomSheetFragment
import com.jalmevel.android.ui.member_tab.Members.blankPictures
import com.jalmevel.android.ui.member_tab.Members.fragments
import com.jalmevel.android.ui.member_tab.Members.member
import com.jalmevel.android.ui.member_tab.Members.openManageMembership
import com.jalmevel.android.ui.member_tab.Members.scrollToAndTap
import com.jalmevel.android.ui.member_tab.Members.seen
import com.jalmevel.android.ui.member_tab.Members.shownTexts
import com.jalmevel.android.ui.member_tab.Members.shownView
import com.jalmevel.android.ui.member_tab.Members.texts
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.stripe.android.paymentsheet.PaymentSheet
import io.split.android.client.SplitClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The credit-pack screen (AddCreditNew) that a cancelled trial is offered lists the backend's packs and sells one through the checkout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddCreditNewTest {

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
    fun defaults() {
        SplitClient.clearTestTreatments()
        PaymentSheet.setTestPaymentMethod(null)
    }

    private fun balance(token: String) =
        backend.call("GET", "/user/account", token, null).body.getAsJsonObject("account").get("creditBalance").asInt

    /** A finger's tap on the list's row [position] (the list reads taps through its touch listener). */
    private fun tapRow(list: RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, x, y, 0))
        idle()
    }

    @Test
    fun cancelledTrialIsOfferedThePacksAndBuysOneOnceACardIsAdded() {
        TestApp.startPicasso()
        val email = "trial-packs@example.com"
        val token = member(backend, email, "plan-trial")
        // the trial's card was removed since: the packs can be paid only with a card added in the payment sheet
        val card = backend.call("GET", "/payment/method", token, null).body.getAsJsonArray("paymentMethods")[0].asJsonObject
        backend.call("DELETE", "/payment/method/${card.get("paymentMethodId").asString}", token, null)
        signIn(backend, email)
        SplitClient.setTestTreatment("membership-cancellation-flow", "direct", null)
        val manage = openManageMembership()
        scrollToAndTap(manage.findViewById<View>(R.id.no_thanks_btn)) // ends the trial; the credit packs are offered instead
        until("the credit packs") { fragments(manage).filterIsInstance<AddCreditNewFragment>().singleOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.recyclerViewCreditPacksB)?.findViewHolderForAdapterPosition(0) != null }
        val list = fragments(manage).filterIsInstance<AddCreditNewFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.recyclerViewCreditPacksB)
        val offered = backend.call("GET", "/bundle", token, null).body.getAsJsonArray("bundles").map { it.asJsonObject.get("offeredCredits").asInt }
        val shown = (list.adapter as AddCreditNewAdapter).getBundles().map { it.numberOfCredits }
        assertTrue("$shown of $offered", shown.isNotEmpty() && offered.containsAll(shown))
        // its background and its header show a picture
        assertEquals(emptyList<String>(), blankPictures(fragments(manage).filterIsInstance<AddCreditNewFragment>().single().requireView()))

        // the user scrolls to the first pack, which shows its words
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        idle(1)
        assertTrue(seen(row) && texts(row).contains("${shown[0]} credits"))
        ClickGuard.reset() // the app drops a second tap within 500 ms of real time; a test taps faster
        tapRow(list, 0)
        tap(fragments(manage).filterIsInstance<ConfirmationBottomSheetFragment>().single().requireView()
            .findViewById<View>(R.id.confirmationButton))
        until("the checkout") { fragments(manage).any { it is CheckoutFragmentV2 && it.view?.findViewById<View>(R.id.button_checkout_pay)?.isShown == true } }
        val checkout = fragments(manage).filterIsInstance<CheckoutFragmentV2>().single()
        assertEquals(emptyList<String>(), blankPictures(checkout.requireView())) // the pack's badge
        // a pack's checkout offers no membership: the upsell's card, and the picture and lines in it, are hidden
        assertEquals(emptyList<String>(), listOf(R.id.cv_premium_upsell, R.id.iv_premium_upsell, R.id.tv_premium_upsell_title, R.id.tv_premium_upsell_subtitle)
            .filter { checkout.requireView().findViewById<View>(it).isShown }.map(checkout.resources::getResourceEntryName))
        // the checkout tells the pack's price
        val bundle = backend.call("GET", "/bundle", token, null).body.getAsJsonArray("bundles").map { it.asJsonObject }
            .first { it.get("offeredCredits").asInt == shown[0] }.get("bundlePrice").asInt
        val price = checkout.requireView().findViewById<TextView>(R.id.checkout_subtitle)
        assertTrue(price.text.toString(), seen(price) && price.text.endsWith("That's £%d.%02d".format(bundle / 100, bundle % 100)))
        val before = balance(token)
        tap(checkout.requireView().findViewById<View>(R.id.button_checkout_pay)) // the sheet is closed without a card
        idle(20) // nothing is paid, which has no signal to wait for
        assertEquals(before, balance(token))
        assertTrue(checkout.isAdded)

        PaymentSheet.setTestPaymentMethod("card") // the user adds a card in the payment sheet
        tap(checkout.requireView().findViewById<View>(R.id.button_checkout_pay))
        until("the new balance") { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).any { t -> t.startsWith("New balance") } } == true }
        assertEquals(before + shown[0], balance(token))
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("New balance: ${before + shown[0]} credits"))
        // the dialog is not see-through over the packs, and "Done" closes it
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<View>(R.id.relative_layout3).background != null)
        // it opens with its picture and words, no empty band
        assertEquals(emptyList<String>(), blankPictures(dialog.window!!.decorView))
        assertEquals(listOf("Thank you!", "New balance: ${before + shown[0]} credits", "Done"), shownTexts(dialog.window!!.decorView))
        tap(shownView(dialog.window!!.decorView, "Done")!!)
        assertTrue(!dialog.isShowing)
    }
}
