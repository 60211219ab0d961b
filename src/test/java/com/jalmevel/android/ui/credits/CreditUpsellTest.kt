/*
 * Drives a postcard order through the product flow under Robolectric against a local backend and
 * checks the credit upsell that ORDER NOW brings up for a user with no credits. postcardToCheckout
 * signs in, adds the recipient at the backend, runs the splash screen to sync, then steps the
 * editor through photo, message and recipient until the checkout's complete button shows. The test
 * then taps complete, picks the second pack in the Compose upsell and pays with a test card. Each
 * step waits with until, because the screens load asynchronously.
 */
package com.jalmevel.android.ui.credits

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.address_book.Recipients
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import com.jalmevel.android.ui.splash.SplashScreenActivity
import com.jalmevel.android.views.image_editor.ProductFrontView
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
import java.io.File

/** ORDER NOW on a postcard the user has no credits for offers the backend's credit packs; the pack picked is bought with the order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreditUpsellTest {

    /**
     * One backend server serves every test of the class: it is started before the first test and
     * stopped after the last.
     */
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
     * Clears the test card after each test, so the next test's payment sheet closes without a card
     * unless that test sets one.
     */
    @After
    fun unpaid() = PaymentSheet.setTestPaymentMethod(null)

    /**
     * Depth-first search that checks the view itself before its children, in child index order,
     * and gives the first RootForTest found, or null if there is none.
     */
    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Lists the node's own texts before those of its children, recursively, so a merged pack row
     * yields its credits line before its price.
     */
    private fun SemanticsNode.texts(): List<String> = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        children.flatMap { it.texts() })

    /**
     * The nav host's child fragments; the code treats the last one as the current screen, and the
     * !! fails the test if the nav host is missing.
     */
    private fun screens(card: ProductFlowActivity) = card.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments

    /** A finger's tap on the view (the card's photo slot reads taps through its touch listener). */
    private fun touch(activity: Activity, v: View) {
        // Taps the centre of the view in window coordinates; for example, a 100×60 view at (20,
        // 40) is touched at (70, 70).
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        }
        idle(10)
    }

    /** A postcard from the app's start to its checkout: a device photo on the front, the default message and Grace on the back. */
    private fun postcardToCheckout(email: String): ProductFlowActivity {
        TestApp.startPicasso()
        TestApp.signIn(backend, email)
        // A token is needed because the recipient is created straight at the backend, not through
        // the app.
        val token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        // The new address's id is kept so the address book step can pick this recipient.
        val grace = backend.call("POST", "/address", token,
            """{"firstName":"Grace","lastName":"Hopper","line1":"1 The Mall","town":"London","postCode":"SW1A 1AA","countryId":1,"type":"recipient"}""")
            .body.getAsJsonObject("address").get("addressId").asString
        TestApp.nextStarted(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()) // it syncs the products and Grace
        val card = Robolectric.buildActivity(ProductFlowActivity::class.java, Intent(TestApp.app, ProductFlowActivity::class.java)
            .putExtra(ProductFlowActivity.PRODUCT_HANDLE, "PC").putExtra(ProductFlowActivity.PRODUCT_GROUP_HANDLE, "PC")).setup().get()
        // singleOrNull stays null while there are zero or several screens, so the wait lasts until
        // the main fragment alone shows the card's front.
        until("the card's front") { (screens(card).singleOrNull() as? ProductFlowMainFragment)?.currentEditorFragment?.view?.findViewById<View>(R.id.card_view) != null }
        val main = screens(card).single() as ProductFlowMainFragment
        val front = main.currentEditorFragment!!.requireView().findViewById<ProductFrontView>(R.id.card_view)
        // Real touch events select the first photo slot, because its listener reads motion events
        // rather than clicks; the device-photos button then acts on that slot.
        touch(card, front.editor.viewPortViews[0])
        tap(main.requireView().findViewById(R.id.button_device_photos))
        // Writes a 300×200 solid blue PNG into the app's files directory, so the picker can be
        // answered with a file: URI.
        val photo = File(card.filesDir, "sea.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Answers the activity the button started for a result with RESULT_OK and the photo's URI,
        // as a system picker would.
        shadowOf(card).receiveResult(shadowOf(card).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        until("the photo on the front") { front.editor.viewPortViews[0].currentImage != null } // it loads off the main thread
        tap(main.requireView().findViewById(R.id.button_next))
        until("the back's message") { main.currentEditorFragment?.view?.findViewById<ViewGroup>(R.id.edittext_message) != null }
        val message = main.currentEditorFragment!!.requireView().findViewById<ViewGroup>(R.id.edittext_message)
        val field = (0 until message.childCount).map(message::getChildAt).filterIsInstance<EditText>().single()
        // The test does not type a message; it waits for the field to fill, so the card goes on
        // with the product's default text.
        until("the product's default message") { field.text.isNotEmpty() }
        tap(main.requireView().findViewById(R.id.button_next))
        // peek leaves the address book's start request unconsumed, so Recipients.pick can still
        // answer it.
        until("the address book") { shadowOf(card).peekNextStartedActivityForResult() != null }
        // the user picks Grace in the address book the flow opens
        Recipients.pick(card, grace)
        tap(main.requireView().findViewById(R.id.button_next))
        until("the checkout") { screens(card).last().view?.findViewById<View>(R.id.button_complete)?.isShown == true }
        return card
    }

    @Test
    fun aPackPickedAtCheckoutIsBoughtWithTheOrder() {
        val email = "upsell@example.com"
        val card = postcardToCheckout(email)
        // Resets the click guard so the complete tap is not dropped as a repeat of the quick next
        // taps before it.
        ClickGuard.reset()
        tap(screens(card).last().requireView().findViewById(R.id.button_complete)) // no credits, no card: the packs are offered
        until("the credit packs") { screens(card).any { it is CreditUpsellFragment && it.view != null } }
        val upsell = screens(card).filterIsInstance<CreditUpsellFragment>().single()
        val root = composeRoot(upsell.requireView().findViewById(R.id.upsell_compose_view))!!
        (root as View).requestLayout()
        idle()
        // Merged clickable nodes in semantics order; the code takes packs[1] to be the second pack
        // row.
        val packs = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { SemanticsActions.OnClick in it.config }
        val offered = backend.call("GET", "/bundle", null, null).body.getAsJsonArray("bundles").map { it.asJsonObject }
        // the second pack, as its row shows it: its credits and its price
        val pack = offered.single { packs[1].texts().first().startsWith("${it.get("offeredCredits").asInt} ") }
        val price = pack.get("bundlePrice").asInt
        // The price is in pence: 1225 gives "£12.25", and %02d turns 705 into "£7.05" rather than
        // "£7.5".
        assertTrue(packs[1].texts().toString(), packs[1].texts().contains("£%d.%02d".format(price / 100, price % 100)))
        packs[1].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // The card is set before the tap, so the payment sheet that the next button opens comes
        // back with it.
        PaymentSheet.setTestPaymentMethod("card") // the user adds a card in the payment sheet
        tap(upsell.requireView().findViewById(R.id.button_next))
        until("the order's confirmation") { screens(card).any { it is ProductFlowConfirmationV2Fragment } }
        // the order is sent, the card pays for the pack, and the pack's credits less the postcard's one are left
        val token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        assertEquals(1, backend.call("GET", "/orders", token, null).body.getAsJsonArray("orders").size())
        val payment = backend.payments(email).single().asJsonObject
        // There is one payment, for the order, at the pack's price. The postcard itself takes one
        // credit, so a 10-credit pack leaves a balance of 9.
        assertEquals("order" to price, payment.get("for").asString to payment.get("amount").asInt)
        assertEquals(pack.get("offeredCredits").asInt - 1,
            backend.call("GET", "/user/account", token, null).body.getAsJsonObject("account").get("creditBalance").asInt)
    }
}
