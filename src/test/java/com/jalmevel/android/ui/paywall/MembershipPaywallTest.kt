package com.jalmevel.android.ui.paywall

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.ui.member_tab.Members.blankPictures
import com.jalmevel.android.ui.member_tab.Members.fragments
import com.jalmevel.android.ui.member_tab.Members.seen
import com.jalmevel.android.ui.member_tab.Members.shownTexts
import com.jalmevel.android.ui.member_tab.Members.signInAsMember
import com.jalmevel.android.ui.member_tab.Members.startMain
import com.jalmevel.android.ui.member_tab.Members.syncAtStart
import com.jalmevel.android.ui.member_tab.Members.texts
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.ui.paywall.membership.paywall.panel.view.PaywallPanelFragment
import com.jalmevel.android.ui.address_book.Recipients
import com.jalmevel.android.ui.dialogs.TNDialog
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import com.jalmevel.android.ui.productflow.premiumfeature.view.PremiumFeatureDialog
import com.jalmevel.android.views.image_editor.ProductFrontView
import com.google.android.material.button.MaterialButton
import com.stripe.android.paymentsheet.PaymentSheet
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
import java.io.File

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
    fun unpaid() {
        PaymentSheet.setTestPaymentMethod(null)
        SplitClient.clearTestTreatments()
    }

    /** The default paywall (MembershipPaywallUseCase.DefaultPaywall) offers the plans its flag's config names. */
    private fun offerPlusPlans() = SplitClient.setTestTreatment(FeatureFlags.MembershipPaywallType.key, "defaultPaywall",
        """{"planHandles":["MEMBERSHIP-PLUS-ANNUAL","MEMBERSHIP-PLUS-MONTHLY"]}""")

    /** The paywall of the started intent, once each plan's panel shows its price; the panels by plan handle. */
    private fun paywallPanels(started: Intent): Pair<FreeTrialPaywallV3Activity, Map<String?, View>> {
        assertEquals(FreeTrialPaywallV3Activity::class.java.name, started.component!!.className)
        val paywall = Robolectric.buildActivity(FreeTrialPaywallV3Activity::class.java, started).setup().get()
        fun panels() = fragments(paywall).filterIsInstance<PaywallPanelFragment>()
            .associate { it.requireArguments().getString(PaywallPanelFragment.HANDLE) to it.view }
        until("the plans' prices") { panels().size == 2 && panels().values.all { it?.findViewById<TextView>(R.id.text_price_monthly)?.text?.isNotEmpty() == true } }
        return paywall to panels().mapValues { it.value!! }
    }

    private fun subscriptions(token: String) = backend.call("GET", "/subscription/basic", token, null).body.getAsJsonArray("subscriptions")

    @Test
    fun nonMemberSubscribesFromTheMembershipTab() {
        val token = signInAsMember(backend, "paywall@example.com", null)
        offerPlusPlans()
        val main = startMain()
        until("the membership tab") { main.findViewById<View>(R.id.membershipTabFragment)?.isShown == true }
        tap(main.findViewById<View>(R.id.membershipTabFragment))
        val (paywall, panels) = paywallPanels(nextStarted(main)!!)
        // Each Plus plan's panel shows its price by the month and by the year, each with its tax
        val panel = panels.getValue("MEMBERSHIP-PLUS-ANNUAL")
        assertEquals(emptyList<String>(), blankPictures(panel)) // its tag, its title and its perks show a picture (no empty fifth perk)
        assertTrue(texts(panel).toString(), shownTexts(panel).containsAll(listOf("£3.47 + £0.69 tax/month", "(Billed yearly at £41.66 + £8.33 tax)")))
        assertTrue(shownTexts(panels.getValue("MEMBERSHIP-PLUS-MONTHLY")).contains("£4.16 + £0.83 tax/month"))
        // With no card on file the pay button offers Google Pay: its words are its mark, which the button shows as drawn
        val pay = panel.findViewById<MaterialButton>(R.id.button_pay)
        val mark = BitmapFactory.decodeResource(paywall.resources, R.drawable.google_pay).let { it.getPixel(it.width / 12, it.height / 2) }
        val drawn = Bitmap.createBitmap(pay.width, pay.height, Bitmap.Config.ARGB_8888).also { pay.draw(Canvas(it)) }
        fun near(a: Int, b: Int) = listOf(16, 8, 0).all { Math.abs((a shr it and 0xff) - (b shr it and 0xff)) < 8 }
        assertTrue((0 until drawn.width).any { x -> (0 until drawn.height).any { y -> near(drawn.getPixel(x, y), mark) } })

        // The sheet answers cancelled: no payment method, no membership.
        tap(pay)
        idle(40) // a fixed wait: nothing is to be bought
        assertEquals(0, subscriptions(token).size())
        assertEquals(0, backend.call("GET", "/payment/method", token, null).body.getAsJsonArray("paymentMethods").size())

        // The user adds a card in the sheet, then pays.
        PaymentSheet.setTestPaymentMethod("card")
        tap(pay)
        val welcome = { fragments(paywall).filterIsInstance<TNDialog>().singleOrNull() }
        until("the welcome") { welcome() != null }
        val shown = welcome()?.let { texts(it.requireView()) }.orEmpty()
        assertTrue(shown.toString(), shown.contains("Welcome to our community!"))
        assertEquals("MEMBERSHIP-PLUS-ANNUAL", subscriptions(token).single().asJsonObject.get("planHandle").asString)
    }

    /**
     * A map (a member's feature) on a non-member's postcard; Next on the back offers the plans of the default paywall. Its X
     * leaves it unpaid and the user is back on the card, where the map sheet's Remove takes the map off and Next goes on to checkout.
     */
    @Test
    fun aPremiumFeatureOnTheBackOffersThePlansAtNextWhoseCloseLeadsBackToTheCard() {
        TestApp.startPicasso()
        val token = signInAsMember(backend, "premium-feature@example.com", null)
        val grace = backend.call("POST", "/address", token, """{"firstName":"Grace","lastName":"Hopper","line1":"1 The Mall","town":"London",
            "postCode":"SW1A 1AA","countryId":1,"type":"recipient"}""").body.getAsJsonObject("address").get("addressId").asString
        offerPlusPlans()
        syncAtStart()
        val flowScreen = Robolectric.buildActivity(ProductFlowActivity::class.java, Intent(TestApp.app, ProductFlowActivity::class.java)
            .putExtra(ProductFlowActivity.PRODUCT_HANDLE, "PC").putExtra(ProductFlowActivity.PRODUCT_GROUP_HANDLE, "PC")).setup()
        val flow = flowScreen.get()
        fun screens() = flow.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments
        until("the editor") { (screens().singleOrNull() as? ProductFlowMainFragment)?.currentEditorFragment?.view != null }
        val main = screens().single() as ProductFlowMainFragment
        // Front: a photo from the device in the card's slot (a touch on the slot opens the picker)
        val slot = main.currentEditorFragment!!.requireView().findViewById<ProductFrontView>(R.id.card_view).editor.viewPortViews[0]
        val at = IntArray(2).also { slot.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            flow.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + slot.width / 2f, at[1] + slot.height / 2f, 0))
        }
        until("the picker opened into the window") { seen(main.requireView().findViewById(R.id.button_device_photos)) }
        tap(main.requireView().findViewById<View>(R.id.button_device_photos))
        val photo = File(flow.filesDir, "sea.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        until("the device's photos") { shadowOf(flow).peekNextStartedActivityForResult() != null }
        shadowOf(flow).receiveResult(shadowOf(flow).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        until("the photo on the front") { slot.currentImage != null }
        tap(main.requireView().findViewById<View>(R.id.button_next))
        until("the back") { main.currentEditorFragment is PostcardAddMessageFragment }
        // Back: the map control, past its premium dialog, puts the first suggested place's map on the card
        fun mapSheet(): View {
            val controls = main.requireView().findViewById<RecyclerView>(R.id.recyclerview_product_flow_controls)
            val map = (0 until controls.adapter!!.itemCount).firstNotNullOf { row ->
                controls.scrollToPosition(row)
                idle(1)
                controls.findViewHolderForAdapterPosition(row)?.itemView?.takeIf { it.findViewById<TextView>(R.id.textview_title).text == "Map" }
            }
            tap(map.findViewById<View>(R.id.cardview_control))
            until("the premium dialog or the map sheet") { screens().last().let { it is PremiumFeatureDialog || it is PostcardAddMapBottomSheetFragment } && screens().last().view != null }
            if (screens().last() is PremiumFeatureDialog) tap(screens().last().requireView().findViewById<View>(R.id.button_cta_purple))
            until("the places") { (screens().last() as? PostcardAddMapBottomSheetFragment)?.view?.findViewById<RecyclerView>(R.id.rvPlaces)?.findViewHolderForAdapterPosition(0) != null }
            val done = screens().last().requireView().findViewById<View>(R.id.button_done)
            until("the sheet opened up to its Done") { android.graphics.Rect().let { done.getGlobalVisibleRect(it) && it.bottom <= done.rootView.height } }
            return screens().last().requireView()
        }
        val sheet = mapSheet()
        tap(sheet.findViewById<RecyclerView>(R.id.rvPlaces).findViewHolderForAdapterPosition(0)!!.itemView)
        val db = AppDatabase.getInstance(flow).openHelper.readableDatabase
        fun map() = db.query("SELECT map_payload FROM postcards ORDER BY rowid DESC LIMIT 1").use { it.moveToFirst(); it.getString(0) }
            ?.let { org.json.JSONObject(it).optString("map_path") }.orEmpty()
        until("the map on the card") { map().isNotEmpty() }
        tap(sheet.findViewById(R.id.button_done))
        until("the sheet put away") { screens().single() === main }
        // Next asks for the recipient (the address book answers Grace), then offers the membership
        val next = main.requireView().findViewById<TextView>(R.id.button_next)
        val asking = next.text.toString()
        tap(next)
        until("the address book") { shadowOf(flow).peekNextStartedActivityForResult() != null }
        Recipients.pick(flow, grace)
        until("the recipient on the order") { next.text.toString() != asking }
        tap(next)
        until("the paywall") { shadowOf(flow).peekNextStartedActivityForResult() != null }
        val started = shadowOf(flow).nextStartedActivityForResult.intent
        val (paywall, panels) = paywallPanels(started)
        val panel = panels.getValue("MEMBERSHIP-PLUS-ANNUAL")
        assertTrue(shownTexts(panel).toString(), shownTexts(panel).contains("£3.47 + £0.69 tax/month") && panel.findViewById<View>(R.id.button_pay).isShown)
        // Its X closes it unpaid; the flow is back on the card's back with the map, and the paywall does not open again
        tap(paywall.findViewById(R.id.ib_close_button))
        assertTrue(paywall.isFinishing)
        shadowOf(flow).receiveResult(started, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
        idle(40)
        fun paywallStarted() = generateSequence { shadowOf(flow).nextStartedActivityForResult }.any { it.intent.component?.className == FreeTrialPaywallV3Activity::class.java.name }
        assertTrue(!paywallStarted() && screens().single() === main && main.currentEditorFragment is PostcardAddMessageFragment)
        assertTrue(map().isNotEmpty())
        // The map sheet's Remove takes the map off the card, and Next goes on to the checkout, unpaid
        tap(mapSheet().findViewById(R.id.button_remove))
        until("the map off the card and the sheet put away") { map().isEmpty() && screens().single() === main }
        tap(next)
        until("the checkout's blocks and its complete button in place of its progress") {
            (screens().lastOrNull() as? ProductFlowCheckoutFragment)?.view?.let { checkout ->
                checkout.findViewById<RecyclerView>(R.id.recycler_view_checkout).childCount > 0 &&
                    checkout.findViewById<View>(R.id.button_complete).isShown && !checkout.findViewById<View>(R.id.lottie_progress_bar).isShown } == true
        }
        assertTrue(!paywallStarted())
        assertEquals(0, subscriptions(token).size())
        flowScreen.pause().stop().destroy() // the user leaves the checkout: its loading must not answer in the next test's sign-in
    }
}
