package com.jalmevel.android.ui.productflow

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import com.jalmevel.android.ui.history.DraftsHomeScreenAdapter
import com.jalmevel.android.core.featureflagging.FeatureFlags
import io.split.android.client.SplitClient
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.ui.dialogs.TNDialog
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.jalmevel.android.ui.productflow.handwriting.HandwritingExplainerDialog
import com.jalmevel.android.ui.productflow.handwriting.HandwritingScanActivity
import com.jalmevel.android.ui.productflow.handwriting.handwritingScanResult
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.ui.productflow.premiumfeature.view.PremiumFeatureDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment
import com.jalmevel.android.ui.splash.SplashScreenActivity
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment
import com.jalmevel.android.ui.text_editors.text_sticker_editor.TextStickerEditorFragment
import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData
import com.jalmevel.android.views.image_editor.ProductFrontView
import com.jalmevel.android.views.image_editor.CaptionView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.graphics.rendering.RenderService
import org.junit.Assert.assertFalse
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Creating a card: ProductFlowActivity as the home screen starts it, with the products the backend stand-in offers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductFlowTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** A signed-in user past the splash, which fetches the products the program offers, starts a card of the product. */
    private fun startCard(email: String, handle: String, setUp: (token: String) -> Unit = {}): ProductFlowActivity {
        TestApp.signIn(backend, email)
        setUp(backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        repeat(200) { if (shadowOf(splash).nextStartedActivity == null) idle(1) }
        idle(20)
        val intent = Intent(TestApp.app, ProductFlowActivity::class.java)
            .putExtra(ProductFlowActivity.PRODUCT_HANDLE, handle).putExtra(ProductFlowActivity.PRODUCT_GROUP_HANDLE, handle)
        return Robolectric.buildActivity(ProductFlowActivity::class.java, intent).setup().get().also { idle(60) }
    }

    @Before
    fun setUp() {
        TestApp.startPicasso()
        ClickGuard.reset() // its last tap time outlives each test, whose clocks all start alike
        SplitClient.clearTestTreatments()
    }

    @Test
    fun postcardOpensTheEditorWithFrontBackAndPicker() {
        val activity = startCard("pc@example.com", "PC")
        // The order is created locally and the loading screen gives way to the editor
        val main = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments.single() as ProductFlowMainFragment
        val pages = main.childFragmentManager.fragments
        assertTrue(pages.any { it is ProductFlowAddImageFragment } && pages.any { it is PostcardAddMessageFragment })
        assertTrue(main.currentEditorFragment is ProductFlowAddImageFragment)
        // The front step opens the picker sheet on its own
        assertTrue(main.childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment) is PhotoPickerFragment)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, main.bottomSheetBehaviorImagePicker.state)
    }

    @Test
    fun aDesignFromThePickerGoesOnTheCardsFront() {
        // The picker's design groups come from the design-tags flag's config (the stand-in's products name none)
        SplitClient.setTestTreatment(FeatureFlags.PickerDesignTags.key, "on", """{"tags":["love"]}""")
        val activity = startCard("d4@example.com", "PC")
        val main = screens(activity).single() as ProductFlowMainFragment
        val slot = main.currentEditorFragment!!.requireView().findViewById<ProductFrontView>(R.id.card_view).editor.viewPortViews[0]
        control(main, "Add design")
        pickerTab(main, "Designs", tap = false)
        val designs = main.childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment)!!.requireView().findViewById<RecyclerView>(R.id.images_list)
        TestApp.tap(designs.findViewHolderForAdapterPosition(0)!!.itemView)
        idle(40)
        // The rose of the love group is the order's front image, not a sticker, and the photo slot shows its picture
        AppDatabase.getInstance(activity).openHelper.readableDatabase.query("SELECT is_sticker, position FROM images WHERE illustration_uuid = 'ill-rose'").use {
            assertTrue(it.moveToFirst() && it.getInt(0) == 0 && it.getInt(1) == 0)
        }
        val rose = centreOf("${backend.baseUrl()}/assets/ill-rose.png")
        fun centre() = (slot.imageView.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        repeat(300) { if (centre() == null) idle(1) } // the picture loads off the main thread
        assertEquals(Integer.toHexString(rose), centre()?.let(Integer::toHexString))
    }

    @Test
    fun aLayoutOrAFrameFromThePickerBecomesTheCardsTemplate() {
        // The Layout and Frames tabs list the backend's templates of the groups the flag's config names
        SplitClient.setTestTreatment(FeatureFlags.PickerDesignTags.key, "on", """{"templateTags":["love"],"borderTags":["love"]}""")
        val activity = startCard("d4-layout@example.com", "PC")
        val main = screens(activity).single() as ProductFlowMainFragment
        fun template() = AppDatabase.getInstance(activity).openHelper.readableDatabase
            .query("SELECT template_uuid FROM postcards ORDER BY rowid DESC LIMIT 1").use { it.moveToFirst(); it.getString(0) }
        fun pick(position: Int) {
            val grid = main.childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment)!!.requireView().findViewById<RecyclerView>(R.id.images_list)
            grid.requestLayout() // the grid lays out the rows it already holds on the next pass
            // each cell shows its template's thumbnail, which loads off the main thread
            repeat(100) { if ((grid.findViewHolderForAdapterPosition(position)?.itemView?.height ?: 0) == 0) idle(1) }
            assertTrue(grid.findViewHolderForAdapterPosition(position)!!.itemView.height > 0)
            TestApp.tap(grid.findViewHolderForAdapterPosition(position)!!.itemView)
            idle(40)
        }
        // Done closes the picker the front opened with: the controls row shows its controls side by side, each with its word
        TestApp.tap(main.childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment)!!.requireView().findViewById<View>(R.id.btn_done))
        idle(20)
        val row = main.requireView().findViewById<RecyclerView>(R.id.recyclerview_product_flow_controls)
        val seen = (0 until row.childCount).map(row::getChildAt).filter(com.jalmevel.android.ui.member_tab.Members::seen)
        assertTrue(seen.map { it.findViewById<TextView>(R.id.textview_title).text.toString() }.containsAll(listOf("Layout", "Frames", "Photo")))
        control(main, "Layout")
        pickerTab(main, "Layouts", tap = false)
        pick(0)
        assertEquals("tpl-gc-classic", template())
        // Still in the picker, the user moves from its Layouts tab to its Frames tab
        pickerTab(main, "Frames")
        pick(1)
        assertEquals("tpl-gc-xmas", template())
    }

    /** Grace in the user's address book at the backend (the splash syncs it) and 5 free credits from a promotion code. */
    private fun recipientAndCredits(token: String) {
        recipient(token)
        backend.call("POST", "/promotion/activate", token, """{"code":"WELCOME5"}""")
    }

    private var grace = ""

    private fun recipient(token: String) {
        grace = backend.call("POST", "/address", token,
            """{"firstName":"Grace","lastName":"Hopper","line1":"1 The Mall","town":"London","postCode":"SW1A 1AA","countryId":1,"type":"recipient"}""")
            .body.getAsJsonObject("address").get("addressId").asString
    }

    private fun orders(email: String) = backend.call("GET", "/orders",
        backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString, null)
        .body.getAsJsonArray("orders")

    /** A touch in the middle of a view that takes touches rather than clicks, as TestApp.tap checks first: shown, sized, in the window. */
    private fun tap(activity: Activity, v: View) {
        check(com.jalmevel.android.ui.member_tab.Members.seen(v)) { "out of reach: $v" }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(10)
    }

    /** The colour at the middle of the picture at [url]. */
    private fun picture(url: String) = URL(url).openStream().use { BitmapFactory.decodeStream(it) }

    private fun centreOf(url: String) = picture(url).let { it.getPixel(it.width / 2, it.height / 2) }

    /** Two colours that differ by less than 24 in each of red, green and blue. */
    private fun near(a: Int, b: Int) = listOf(16, 8, 0).all { Math.abs((a shr it and 255) - (b shr it and 255)) < 24 }

    /** The one product of [email]'s one order at the backend. */
    private fun orderedProduct(email: String) = orders(email).single().asJsonObject
        .getAsJsonArray("shipments").single().asJsonObject.getAsJsonArray("orderedProducts").single().asJsonObject

    private fun screens(activity: ProductFlowActivity) = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments

    /**
     * The address book the flow opens for its recipients: the user taps Grace and the [others] (their ids at the backend) in
     * its list and confirms; the book's own answer goes back to the flow (the database is one per JVM).
     */
    private fun pickGrace(activity: ProductFlowActivity, vararg others: String) = com.jalmevel.android.ui.address_book.Recipients.pick(activity, grace, *others)

    /**
     * A greeting card from the app's start to its inside, addressed to Grace and the recipients [moreRecipients] adds at the
     * backend (their ids): the front goes straight to the review, whose second page opens the inside.
     */
    private fun greetingCardInside(email: String, moreRecipients: (token: String) -> List<String> = { emptyList() }): Pair<ProductFlowActivity, ProductFlowMainFragment> {
        var others = emptyList<String>()
        val activity = startCard(email, "GC") { recipientAndCredits(it); others = moreRecipients(it) }
        val main = screens(activity).single() as ProductFlowMainFragment
        pickBluePhoto(activity, main, 200, 300)
        idle(40)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        screens(activity).last().requireView().findViewById<RecyclerView>(R.id.recycler_view_checkout).scrollToPosition(0)
        idle(5)
        screens(activity).last().requireView().findViewById<ViewPager2>(R.id.pager_review).setCurrentItem(1, false)
        idle(10)
        tap(activity, screens(activity).last().requireView().findViewById(R.id.viewpager_click))
        idle(60)
        assertTrue(main.currentEditorFragment is GreetingCardAddMessageFragment)
        // Next on the inside asks for the recipient, whose greeting the inside then holds
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        pickGrace(activity, *others.toTypedArray())
        return activity to main
    }

    @Test
    fun greetingCardWithADevicePhotoIsSentWithItsInsideMessage() {
        val (activity, main) = greetingCardInside("d2@example.com")
        // The Fonts control lists the bundled handwriting styles; the user picks the third
        control(main, "Fonts")
        val fonts = main.requireView().findViewById<RecyclerView>(R.id.recyclerview_picker).apply { scrollToPosition(2); idle(2) }
        assertEquals(DefaultHandwritingStylesData.defaultData.size, fonts.adapter!!.itemCount)
        val message = main.currentEditorFragment!!.requireView().findViewById<ViewGroup>(R.id.message_view)
        fun lastField() = (message.getChildAt(message.childCount - 1) as ViewGroup).getChildAt(0) as EditText // the layout's one field, as last built
        val typed = lastField().typeface
        TestApp.tap(fonts.findViewHolderForAdapterPosition(2)!!.itemView)
        TestApp.until("the message in the picked style") { lastField().typeface !== typed }
        // A tap on the message takes the keyboard; the user writes on under the greeting
        val field = lastField()
        tap(activity, field)
        keyboard(activity, true)
        assertTrue(field.hasFocus())
        field.setText("Dear Grace,\nHappy birthday!")
        // Closing the keyboard keeps the message on the card; Next goes back to the review
        keyboard(activity, false)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        TestApp.tap(screens(activity).last().requireView().findViewById<View>(R.id.button_complete))
        idle(100)
        assertTrue(screens(activity).any { it is ProductFlowConfirmationV2Fragment })
        val product = orderedProduct("d2@example.com")
        assertEquals("GC", product.getAsJsonObject("product").get("handle").asString)
        // The inside carries the typed message, in the picked style
        val inside = product.getAsJsonArray("orderMessage")[0].asJsonObject
        assertEquals("Dear Grace,\nHappy birthday!" to DefaultHandwritingStylesData.defaultData[2].id, inside.get("text").asString to inside.get("font").asString)
        assertEquals(2, product.get("creditCost").asInt)
    }

    /** Two recipients, the Two verses layout: a message typed once and used on all cards goes to both, each card keeping its own recipient's greeting, and no change says the message is too long. */
    @Test
    fun aMessageUsedOnAllCardsKeepsEachRecipientsGreeting() {
        val (activity, main) = greetingCardInside("d2-all@example.com") {
            listOf(backend.call("POST", "/address", it, """{"firstName":"Alan","lastName":"Turing","line1":"2 Park Road","town":"Leeds","postCode":"LS1 1AA","countryId":1,"type":"recipient"}""")
                .body.getAsJsonObject("address").get("addressId").asString)
        }
        fun tooLong() = ShadowDialog.getShownDialogs().any { (it as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.contains("too long") == true }
        fun pick(control: String, position: Int) {
            control(main, control)
            TestApp.tap(main.requireView().findViewById<RecyclerView>(R.id.recyclerview_picker).apply { scrollToPosition(position); idle(2) }.findViewHolderForAdapterPosition(position)!!.itemView)
            idle(60)
        }
        pick("Text layout", 1) // Two verses
        assertFalse(tooLong())
        // The user writes the greeting line and a two-line message under it, then closes the keyboard and uses the text on all cards
        val message = main.currentEditorFragment!!.requireView().findViewById<ViewGroup>(R.id.message_view)
        val fields = (0 until message.childCount).map { (message.getChildAt(it) as ViewGroup).getChildAt(0) as EditText }.takeLast(2) // as last built
        val greeting = fields.single { it.maxLines == 1 }
        tap(activity, greeting)
        keyboard(activity, true)
        greeting.setText("Dear ${greeting.text},") // the shown card's recipient
        fields.single { it !== greeting }.setText("Happy birthday!\nLove, Ada")
        keyboard(activity, false)
        TestApp.tap((ShadowDialog.getLatestDialog() as ProductFlowAlertDialogs.ApplyAllTextDialog).findViewById<View>(R.id.button_positive)!!)
        idle(60)
        pick("Fonts", 2)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        TestApp.tap(screens(activity).last().requireView().findViewById<View>(R.id.button_complete))
        idle(100)
        assertFalse(tooLong())
        // The confirmation shows each recipient's row, one under the other, each scrolling onto the screen
        val list = screens(activity).first { it is ProductFlowConfirmationV2Fragment }.requireView().findViewById<RecyclerView>(R.id.rv_orders)
        TestApp.until("the confirmation's rows") { list.adapter?.itemCount == 2 && !list.isLayoutRequested }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
        assertEquals(setOf("Grace", "Alan"), rows.map { row -> row.findViewById<TextView>(R.id.tv_delivery_details).apply {
            requestRectangleOnScreen(Rect(0, 0, width, height), true)
            assertTrue(text.toString(), Rect().also { getGlobalVisibleRect(it) }.height() == height)
        }.text.split(" ").first() }.toSet())
        assertTrue(rows.zipWithNext().all { (upper, lower) -> upper.bottom <= lower.top })
        // Each shipment carries the message under its own recipient's greeting
        val cards = orders("d2-all@example.com").single().asJsonObject.getAsJsonArray("shipments").map { it.asJsonObject }
        assertEquals(setOf("Grace", "Alan"), cards.map { shipment -> shipment.getAsJsonObject("address").get("firstName").asString.also { name ->
            val texts = shipment.getAsJsonArray("orderedProducts").single().asJsonObject.getAsJsonArray("orderMessage").map { it.asJsonObject.get("text").asString }
            assertEquals(listOf("Happy birthday!\nLove, Ada", name), texts.take(2)) } }.toSet())
    }

    /** With gifting on, Next on a greeting card's inside offers the gifts; the one added goes on the card and the flow goes on to the review. */
    @Test
    fun aGiftAddedFromTheCardsInsideGoesOnTheCard() {
        SplitClient.setTestTreatment(FeatureFlags.Gifting.key, "on", null)
        val (activity, main) = greetingCardInside("e1-gc@example.com")
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        val gifts = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GiftingFlowActivity::class.java.name, gifts.intent.component!!.className)
        val flow = Robolectric.buildActivity(GiftingFlowActivity::class.java, gifts.intent).setup().get().also { idle(40) }
        val list = flow.findViewById<RecyclerView>(R.id.gifts_list)
        repeat(100) { if (list.findViewHolderForAdapterPosition(1) == null) { list.scrollToPosition(1); idle(1) } } // the gifts come from the backend
        assertFalse(flow.findViewById<View>(R.id.retry).isShown) // the list loaded: no Retry/Skip block
        TestApp.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.add_to_order_button)) // the small letterbox flowers
        assertTrue(flow.isFinishing)
        shadowOf(activity).receiveResult(gifts.intent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        idle(60)
        assertTrue(screens(activity).single() is ProductFlowCheckoutFragment)
        AppDatabase.getInstance(activity).openHelper.readableDatabase.query("SELECT upsells FROM greeting_cards ORDER BY rowid DESC LIMIT 1").use {
            it.moveToFirst()
            assertEquals("gv-flowers-small", JSONArray(it.getString(0)).getJSONObject(0).getJSONArray("upSellProducts").getJSONObject(0).getString("variantId"))
        }
        // The review's last dot turns to the envelope, which shows its picture on the card
        val checkout = screens(activity).single()
        val dots = checkout.requireView().findViewById<ViewGroup>(R.id.pager_indicator).getChildAt(0) as ViewGroup
        TestApp.tap(dots.getChildAt(dots.childCount - 1))
        val card = checkout.childFragmentManager.fragments
            .filterIsInstance<com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment>().single().requireView().findViewById<View>(R.id.card_view)
        assertEquals(emptyList<String>(), com.jalmevel.android.ui.member_tab.Members.blankPictures(card)) // its stamp
        val top = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888).also { card.draw(android.graphics.Canvas(it)) }
            .getPixel(card.width / 2, card.height / 8) // above the address
        assertTrue(Integer.toHexString(top), Color.blue(top) > 150 && Color.red(top) < 80)
    }

    /** On a greeting card's front with no photo, Next puts away the picker sheet that lies over it, then asks for a photo. */
    @Test
    fun nextOnAGreetingCardsFrontWithNoPhotoAsksForOne() {
        val activity = startCard("d2-empty@example.com", "GC")
        val main = screens(activity).single() as ProductFlowMainFragment
        val next = main.requireView().findViewById<View>(R.id.button_next)
        TestApp.tap(next)
        TestApp.until("the picker sheet put away") { main.bottomSheetBehaviorImagePicker.state == BottomSheetBehavior.STATE_HIDDEN }
        TestApp.tap(next)
        TestApp.until("the no-photo dialog") { screens(activity).last() is TNDialog }
        val dialog = screens(activity).last().requireView()
        assertEquals(activity.getString(R.string.alert_not_enough_images), dialog.findViewById<TextView>(R.id.textview_message).text.toString())
        assertEquals("OK", dialog.findViewById<TextView>(R.id.button_cta).text.toString())
    }

    /** The card-pack link's pack of ten with a photo on its front, whose Next asks what goes inside the pack's cards: the user picks the option at [option]. */
    private fun cardPack(email: String, option: Int): Triple<ProductFlowActivity, ProductFlowMainFragment, String> {
        SplitClient.setTestTreatment("product-cardpacks", "on", null) // the flag that offers card packs
        TestApp.signIn(backend, email)
        val token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        backend.call("POST", "/user/address", token, """{"firstName":"Ada","lastName":"Lovelace","line1":"2 Home Row","town":"London","postCode":"N1 1AA","countryId":1}""")
        // 20 credits bought with a card the user added (the pack of ten costs 16)
        val secret = backend.call("POST", "/setup-intents?type=card", token, "{}").body.get("client_secret").asString
        val card = backend.call("POST", "/v1/setup_intents/${secret.substringBefore("_secret_")}/confirm", null,
            """{"client_secret":"$secret","payment_method_data[type]":"card"}""").body.get("payment_method").asString
        backend.call("POST", "/payment/transaction", token, """{"bundleId":"bundle-20","paymentMethodId":"$card"}""")
        TestApp.nextStarted(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tn://product/CARDPACK"))).setup().get()
        val home = Robolectric.buildActivity(MainActivity::class.java, TestApp.nextStarted(splash)).setup().get().also { idle(20) }
        val selector = Robolectric.buildActivity(CardSelectorActivity::class.java, TestApp.nextStarted(home)).setup().get().also { idle(20) }
        // The selector's gallery and its list of the pack's sizes, which scrolls, lie wholly within the window
        for (id in listOf(R.id.selected_product_gallery, R.id.product_type_list)) selector.findViewById<View>(id).let { v -> assertTrue(Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height }) }
        TestApp.tap(selector.findViewById<View>(R.id.product_type_continue_btn))
        val activity = Robolectric.buildActivity(ProductFlowActivity::class.java, TestApp.nextStarted(selector)).setup().get().also { idle(60) }
        val main = screens(activity).single() as ProductFlowMainFragment
        val photo = pickBluePhoto(activity, main, 200, 300)
        repeat(300) { if (photo.editor.viewPortViews[0].currentImage == null) idle(1) }
        // Next on the front asks what goes inside the pack's cards
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        val dialog = screens(activity).last().requireView()
        val options = dialog.findViewById<RecyclerView>(R.id.rvMessageOptions).apply { scrollToPosition(option); idle(2) } // each option is as wide as the sheet
        TestApp.tap(options.findViewHolderForAdapterPosition(option)!!.itemView)
        idle(10)
        TestApp.tap(dialog.findViewById<View>(R.id.btnNext))
        idle(60)
        return Triple(activity, main, token)
    }

    /** The pack of ten with the blank inside goes to the user's home address for the pack's credits. */
    @Test
    fun aCardPackFromItsLinkIsSentHomeAsAPackOfTen() {
        val (activity, _, token) = cardPack("d3@example.com", 0) // the user keeps the inside blank
        // A blank pack goes to the user's own home address, straight to the review, whose order summary counts the pack's credits once
        val list = screens(activity).last().requireView().findViewById<RecyclerView>(R.id.recycler_view_checkout)
        val summary = (0 until list.adapter!!.itemCount).firstNotNullOf { list.scrollToPosition(it); idle(2)
            list.findViewHolderForAdapterPosition(it)?.itemView?.let(com.jalmevel.android.ui.member_tab.Members::shownTexts)?.takeIf { t -> "Order summary" in t } }
        assertEquals(summary.toString(), 16, Regex("\\((\\d+) credits?\\)").findAll(summary.joinToString()).sumOf { it.groupValues[1].toInt() })
        // Its "Credit summary" shows each label beside its number, not the boxes this order needs none of (no pack bought, none short)
        val block = (0 until list.childCount).map(list::getChildAt).single { summary == com.jalmevel.android.ui.member_tab.Members.shownTexts(it) }
        com.jalmevel.android.ui.member_tab.Members.scrollToAndTap(block.findViewById(R.id.credits_explanation_title))
        fun top(id: Int) = IntArray(2).also { block.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertEquals(listOf(top(R.id.tv_account_credits), top(R.id.ordered_products_title)), listOf(top(R.id.account_credits), top(R.id.order_credits)))
        assertTrue(com.jalmevel.android.ui.member_tab.Members.shownTexts(block).none { "pack selected" in it || "required" in it })
        // Its toggle stands above the panel it opened, and its arrow shows a picture, turned for the open panel
        val arrow = block.findViewById<android.widget.ImageView>(R.id.credits_explanation_icon)
        assertTrue(top(R.id.credits_explanation_title) < top(R.id.credits_explanation) && arrow.drawable != null && arrow.height > 0)
        TestApp.until("the arrow turned") { arrow.rotation == 180f }
        // Complete pays with the credits
        TestApp.tap(screens(activity).last().requireView().findViewById<View>(R.id.button_complete))
        idle(100)
        assertTrue(screens(activity).any { it is ProductFlowConfirmationV2Fragment })
        val shipment = orders("d3@example.com").single().asJsonObject.getAsJsonArray("shipments").single().asJsonObject
        assertTrue(shipment.get("sendToSelf").asBoolean && shipment.getAsJsonObject("address").get("line1").asString == "2 Home Row")
        val product = shipment.getAsJsonArray("orderedProducts").single().asJsonObject
        assertEquals("CARDPACK", product.getAsJsonObject("product").get("handle").asString)
        assertTrue(product.getAsJsonArray("productOptions").any { it.asJsonObject.get("productOptionVariantId").asString == "1b2c3d4e-6f7a-4b8c-9d0e-2f3a4b5c6d7e" }) // beside the text layout
        assertTrue(product.getAsJsonArray("orderMessage").all { it.asJsonObject.get("text").asString.isBlank() })
        assertEquals(16, product.getAsJsonArray("productOptions").sumOf { it.asJsonObject.get("creditCost")?.asInt ?: 0 }) // the pack-of-ten variant's credits, from the 20 bought
        assertEquals(4, backend.call("GET", "/user/account", token, null).body.getAsJsonObject("account").get("creditBalance").asInt)
    }

    /** "Type one message for every card" gives the pack's inside its text layout's field; the message typed there goes on the pack. */
    @Test
    fun aCardPackWithOneTypedMessageIsSentWithIt() {
        val (activity, main) = cardPack("d3m@example.com", 1)
        // The inside holds the text layout's field; the Message control opens it for typing
        val message = main.currentEditorFragment!!.requireView().findViewById<ViewGroup>(R.id.message_view)
        assertTrue(message.childCount > 0)
        control(main, "Message")
        keyboard(activity, true)
        val field = (message.getChildAt(message.childCount - 1) as ViewGroup).getChildAt(0) as EditText
        assertTrue(field.hasFocus())
        field.setText("Love from us all")
        // Closing the keyboard keeps the message; Next goes to the review, whose Complete sends the pack
        keyboard(activity, false)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        TestApp.tap(screens(activity).last().requireView().findViewById<View>(R.id.button_complete))
        idle(100)
        val product = orderedProduct("d3m@example.com")
        assertEquals("CARDPACK" to "Love from us all", product.getAsJsonObject("product").get("handle").asString to product.getAsJsonArray("orderMessage")[0].asJsonObject.get("text").asString)
    }

    @Test
    fun postcardWithADevicePhotoAndMessageIsSentWithCredits() {
        val activity = postcardToCheckout("d1@example.com", ::recipientAndCredits) { main ->
            // The back's Stamp control opens the picker on the stamps; the user picks the second (the heart) and closes the picker
            control(main, "Stamp")
            val picker = main.childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment)!!.requireView()
            fun stamp() = picker.findViewById<RecyclerView>(R.id.images_list).findViewHolderForAdapterPosition(1)?.itemView
            TestApp.until("the stamps") { stamp()?.let(com.jalmevel.android.ui.member_tab.Members::seen) == true }
            TestApp.tap(stamp()!!)
            TestApp.tap(picker.findViewById(R.id.btn_done))
        }
        // The checkout's review at the top shows the card's front on the card, the photo in its middle
        val review = screens(activity).last().childFragmentManager.fragments
            .filterIsInstance<com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment>().single().requireView()
        TestApp.until("the card's review") { review.findViewById<android.widget.ImageView>(R.id.imageview_review).drawable != null }
        val card = review.findViewById<View>(R.id.card_view)
        val middle = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888).also { card.draw(android.graphics.Canvas(it)) }
            .getPixel(card.width / 2, card.height / 2)
        assertTrue(Integer.toHexString(middle), Color.blue(middle) > 150 && Color.red(middle) < 80)
        // The order costs one of the credits, so it is sent with no payment
        TestApp.tap(screens(activity).last().requireView().findViewById<View>(R.id.button_complete))
        idle(100)
        assertTrue(screens(activity).any { it is ProductFlowConfirmationV2Fragment })
        val shipment = orders("d1@example.com").single().asJsonObject
            .getAsJsonArray("shipments").single().asJsonObject
        assertEquals("Grace", shipment.getAsJsonObject("address").get("firstName").asString)
        val product = shipment.getAsJsonArray("orderedProducts").single().asJsonObject
        assertEquals(MESSAGE, product.getAsJsonArray("orderMessage")[0].asJsonObject.get("text").asString)
        assertEquals(1, product.get("creditCost").asInt)
        // It carries the picked stamp: the stamp image the app uploaded shows the heart stamp
        val (stamp, heart) = centreOf(product.getAsJsonObject("additionalImages").get("stampUrl").asString) to centreOf(backend.baseUrl() + "/assets/stamp-heart.png")
        assertTrue(Integer.toHexString(stamp), near(stamp, heart))
        // The front the app rendered and uploaded shows the photo
        val front = URL(product.getAsJsonArray("productImages")[0].asString).openStream().use { BitmapFactory.decodeStream(it) }
        val centre = front.getPixel(front.width / 2, front.height / 2)
        assertTrue(Integer.toHexString(centre), Color.blue(centre) > 150 && Color.red(centre) < 80)
        // and its edge the template's frame, unzipped from the bundled templates at the start (the placeholder frame is red)
        val edge = front.getPixel(20, 20)
        assertTrue(Integer.toHexString(edge), Color.red(edge) > 150 && Color.blue(edge) < 80)
    }


    /** A postcard sent with its stamp untouched carries the stamp its back shows, the first of the stamps. */
    @Test
    fun postcardWithItsStampUntouchedIsSentWithTheBacksStamp() {
        val activity = postcardToCheckout("d1s@example.com", ::recipientAndCredits)
        // The checkout's recipient row shows the postal service and delivery date of the estimate, not only the fallback
        val checkout = screens(activity).last().requireView().findViewById<RecyclerView>(R.id.recycler_view_checkout)
        fun postage() = checkout.findViewById<TextView>(R.id.shipping_details)
        TestApp.until("the recipient's postage, scrolled to") { (postage()?.let(com.jalmevel.android.ui.member_tab.Members::seen) == true).also { if (!it) checkout.scrollBy(0, 100) } }
        TestApp.until("the estimate's postage on the checkout", 30) { "First class" in postage().text }
        val onCheckout = postage().text.toString()
        TestApp.tap(screens(activity).last().requireView().findViewById<View>(R.id.button_complete))
        TestApp.until("the order at the backend") { orders("d1s@example.com").size() == 1 }
        // and so does the confirmation's Postage line under the recipient: the stand-in's service and date
        TestApp.until("the confirmation") { screens(activity).any { it is ProductFlowConfirmationV2Fragment } }
        val rows = screens(activity).first { it is ProductFlowConfirmationV2Fragment }.requireView().findViewById<RecyclerView>(R.id.rv_orders)
        TestApp.until("the confirmation's row") { rows.childCount == 1 }
        val date = LocalDate.parse(orders("d1s@example.com").single().asJsonObject.getAsJsonArray("shipments").single().asJsonObject
            .getAsJsonObject("deliveryEstimate").get("deliveryDate").asString)
        for (postage in listOf(onCheckout, rows.getChildAt(0).findViewById<TextView>(R.id.tv_shipping_details).text.toString())) {
            assertTrue(postage, listOf("First class", date.format(DateTimeFormatter.ofPattern("EEEE d")), date.format(DateTimeFormatter.ofPattern("MMMM"))).all(postage::contains))
        }
        val product = orderedProduct("d1s@example.com")
        val (stamp, classic) = centreOf(product.getAsJsonObject("additionalImages").get("stampUrl").asString) to centreOf(backend.baseUrl() + "/assets/stamp-classic.png")
        assertTrue(Integer.toHexString(stamp), near(stamp, classic))
    }

    /** Next past a back with no message asks whether to go on; "No" keeps the user on the back to write one. */
    @Test
    fun anEmptyMessageAsksFirstAndNoStaysOnTheBack() {
        val activity = postcardToCheckout("d1-empty@example.com", ::recipient, "")
        val dialog = screens(activity).last() as TNDialog
        assertEquals(activity.getString(R.string.alert_no_message_message), dialog.requireView().findViewById<TextView>(R.id.textview_message).text.toString())
        TestApp.tap(dialog.requireView().findViewById(R.id.button_negative_cta))
        idle(20)
        val main = screens(activity).single() as ProductFlowMainFragment
        assertTrue(main.currentEditorFragment is PostcardAddMessageFragment)
    }

    @Test
    fun sendAgainStartsANewCardCopiedFromTheSentOne() {
        val activity = postcardToCheckout("d11@example.com", ::recipientAndCredits)
        TestApp.tap(screens(activity).last().requireView().findViewById<View>(R.id.button_complete))
        idle(100)
        val sent = AppDatabase.getInstance(activity).openHelper.readableDatabase.query("SELECT uuid FROM orders WHERE server_uuid = ?",
            arrayOf(orders("d11@example.com").single().asJsonObject.get("uuid").asString)).use { it.moveToFirst(); it.getString(0) }
        val confirmation = screens(activity).first { it is ProductFlowConfirmationV2Fragment }.requireView()
        val banner = confirmation.findViewById<View>(R.id.banner)
        TestApp.until("the banner's picture, laid out") {
            (banner.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.Request)?.isComplete == true && !banner.isLayoutRequested
        }
        // The row's second picture, the card's back, comes from the CMS strings' URL
        val back = confirmation.findViewById<View>(R.id.thumbnail_back)
        TestApp.until("the card's back loaded or failed") {
            (back.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.Request)?.isRunning == false
        }
        assertTrue((back.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as com.bumptech.glide.request.Request).isComplete)
        assertEquals(emptyList<String>(), com.jalmevel.android.ui.member_tab.Members.blankPictures(confirmation)) // its logo, banner and row's pictures
        // The order's row names the card and its quantity, and both pictures lie in its thumbnail, which the user taps for the preview
        val row = confirmation.findViewById<View>(R.id.view_item_orders).apply { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) }
        assertEquals("Postcard" to "Quantity: 1", row.findViewById<TextView>(R.id.tv_order_name).text.toString() to row.findViewById<TextView>(R.id.tv_order_quantity).text.toString())
        val thumbnail = android.graphics.Rect().also { row.findViewById<View>(R.id.order_thumbnail_img).getGlobalVisibleRect(it) }
        for (id in listOf(R.id.thumbnail_front, R.id.thumbnail_back)) {
            val picture = android.graphics.Rect().also { row.findViewById<View>(id).getGlobalVisibleRect(it) }
            assertTrue(row.resources.getResourceEntryName(id) + " $picture in $thumbnail", !picture.isEmpty && thumbnail.contains(picture))
        }
        // The thanks, "Order confirmed", the order's row (headers over the recipient and postage, both pictures, Preview) and the buttons are on the screen or scroll onto it
        for (id in listOf(R.id.greetingMessage, R.id.order_confirmed_banner, R.id.tv_delivery_header, R.id.tv_shipping_header, R.id.view_item_orders,
                R.id.tv_order_preview_link, R.id.tv_instructions, R.id.copy_card_button, R.id.cta_button_1)) {
            val v = confirmation.findViewById<View>(id)
            v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
            val seen = android.graphics.Rect()
            assertTrue(v.resources.getResourceEntryName(id), v.getGlobalVisibleRect(seen) && seen.height() == v.height)
        }
        for ((header, details) in listOf(R.id.tv_delivery_header to R.id.tv_delivery_details, R.id.tv_shipping_header to R.id.tv_shipping_details)) {
            assertTrue(confirmation.findViewById<TextView>(header).text.isNotBlank())
            assertTrue(confirmation.findViewById<View>(header).bottom <= confirmation.findViewById<View>(details).top)
        }
        // The instructions' "Contact support" link opens the contact form
        val instructions = confirmation.findViewById<TextView>(R.id.tv_instructions)
        val at = instructions.text.indexOf("Contact support") + 1
        assertTrue(at > 0)
        val line = instructions.layout.getLineForOffset(at)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) instructions.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action,
            instructions.layout.getPrimaryHorizontal(at) + instructions.totalPaddingLeft, instructions.layout.getLineBaseline(line) - 2f + instructions.totalPaddingTop, 0))
        TestApp.until("the contact form") { screens(activity).first { it is ProductFlowConfirmationV2Fragment }.childFragmentManager.fragments.any { it is ContactUsBottomSheet } }
        TestApp.tap(confirmation.findViewById<View>(R.id.copy_card_button))
        idle(40)
        // The flow starts again on a new local order of the same product, and this one closes
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProductFlowActivity::class.java.name, next.component!!.className)
        assertEquals("PC", next.getStringExtra(ProductFlowActivity.PRODUCT_HANDLE))
        val copy = next.getStringExtra(ProductFlowActivity.ORDER_UUID)!!
        assertTrue(copy != sent && AppDatabase.getInstance(activity).openHelper.readableDatabase
            .query("SELECT uuid FROM orders WHERE uuid = ?", arrayOf(copy)).use { it.count } == 1)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun postcardWithoutCreditsOrCardOffersCreditPacksAndIsNotSent() {
        val activity = postcardToCheckout("d10@example.com", ::recipient)
        TestApp.tap(screens(activity).last().requireView().findViewById<View>(R.id.button_complete))
        idle(100)
        assertTrue(screens(activity).any { it is CreditUpsellFragment })
        assertEquals(0, orders("d10@example.com").size())
    }

    @Test
    fun postcardWithoutCreditsIsPaidByACardAddedAtCheckout() {
        val email = "d10c@example.com"
        val activity = postcardToCheckout(email, ::recipient)
        val checkout = screens(activity).last()
        val token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        fun cards() = backend.call("GET", "/payment/method", token, null).body.getAsJsonArray("paymentMethods")
        /** The checkout's block of this title, scrolled to as the user would. */
        fun block(title: String): View {
            val list = checkout.requireView().findViewById<RecyclerView>(R.id.recycler_view_checkout)
            return (0 until list.adapter!!.itemCount).firstNotNullOf { list.scrollToPosition(it); idle(2)
                list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { v -> com.jalmevel.android.ui.member_tab.Members.texts(v).contains(title) } }
        }
        // Edit on the payment method block opens the picker, whose last row adds a card in the payment sheet
        fun addCard() {
            TestApp.tap(block("Payment Method").findViewById<View>(R.id.button_cta))
            idle(40)
            val picker = screens(activity).last().requireView().findViewById<RecyclerView>(R.id.payment_methods_list)
            val last = picker.adapter!!.itemCount - 1
            picker.scrollToPosition(last)
            idle(2)
            assertEquals(listOf("Add credit/debit card"), com.jalmevel.android.ui.member_tab.Members.texts(picker.findViewHolderForAdapterPosition(last)!!.itemView).filter { it.isNotBlank() })
            TestApp.tap(picker.findViewHolderForAdapterPosition(last)!!.itemView)
            idle(60)
        }
        // The sheet closed without a card: back on the checkout, with no card kept and nothing sent
        addCard()
        assertTrue(screens(activity).single() === checkout)
        assertEquals(0, cards().size())
        com.stripe.android.paymentsheet.PaymentSheet.setTestPaymentMethod("card")
        try {
            addCard()
            // The membership offer and the payment method's rows show no picture left blank
            for (title in listOf("Get 50% off cards", "Payment Method")) assertEquals(title, emptyList<String>(), com.jalmevel.android.ui.member_tab.Members.blankPictures(block(title)))
            // The order's summary prices the postcard: with the tax it makes the total, the price the card is to be charged
            val summary = com.jalmevel.android.ui.member_tab.Members.shownTexts(block("Order summary"))
            assertEquals(summary.toString(), listOf("£2.07", "£0.42", "£2.49"), listOf("1 postcard", "Sales tax", "Total").map { summary[summary.indexOf(it) + 1] })
            // Pay: the credit packs are offered once, and "no thanks" goes on to pay with the new card
            TestApp.tap(checkout.requireView().findViewById<View>(R.id.button_complete))
            idle(60)
            val close = (screens(activity).last() as CreditUpsellFragment).requireView().findViewById<View>(R.id.button_close)
            assertTrue("the packs' close control shows", close.width > 0 && close.height > 0)
            TestApp.tap(close)
            idle(100)
        } finally {
            com.stripe.android.paymentsheet.PaymentSheet.setTestPaymentMethod(null)
        }
        assertTrue(screens(activity).any { it is ProductFlowConfirmationV2Fragment })
        val order = orders(email).single().asJsonObject
        assertEquals(1, order.getAsJsonArray("shipments").single().asJsonObject.getAsJsonArray("orderedProducts").single().asJsonObject.get("creditCost").asInt)
        // The one card was charged for the order: the credit it costs, at the stand-in's price of 249 pence
        val payment = backend.payments(email).single().asJsonObject
        assertEquals(listOf(cards().single().asJsonObject.get("paymentMethodId").asString, "order", "249", "GBP"),
            listOf("paymentMethodId", "for", "amount", "currency").map { payment.get(it).asString })
    }

    /** The background render service draws the front of a postcard the user made and keeps its path on the card. */
    @Test
    fun renderServiceDrawsThePostcardsFrontInTheBackground() {
        renderedInTheBackground(postcardToCheckout("k1@example.com", ::recipient), "postcards", "PC")
    }

    /** The same for a greeting card, whose front is drawn on its template. */
    @Test
    fun renderServiceDrawsTheGreetingCardsFrontInTheBackground() {
        val activity = startCard("k1-gc@example.com", "GC")
        val main = screens(activity).single() as ProductFlowMainFragment
        pickBluePhoto(activity, main, 200, 300)
        idle(40)
        renderedInTheBackground(activity, "greeting_cards", "GC")
    }

    /** Starts the render service for the newest card of the table, as the older editors do, and checks the new thumbnail it stored. */
    private fun renderedInTheBackground(activity: ProductFlowActivity, table: String, productType: String) {
        val db = AppDatabase.getInstance(activity).openHelper.readableDatabase
        val order = db.query("SELECT order_uuid FROM $table ORDER BY rowid DESC LIMIT 1").use { it.moveToFirst(); it.getString(0) }
        fun thumbPath() = db.query("SELECT front_image_payload FROM $table WHERE order_uuid = ?", arrayOf(order))
            .use { it.moveToFirst(); JSONObject(it.getString(0)).getString("thumbnail_image_path") }
        val before = thumbPath()
        val intent = Intent(activity, RenderService::class.java).putExtra(RenderService.RENDER_PARAMS, RenderParams(order, true, false, productType))
        val service = Robolectric.buildService(RenderService::class.java, intent).create().get()
        // the service waits for the render on its own worker thread
        val worker = Thread { service.onHandleIntent(intent) }.apply { start(); join(60_000) }
        assertFalse(worker.isAlive)
        // one render ends without stopping the service: its queue stops it once no other render waits
        assertFalse(shadowOf(service).isStoppedBySelf)
        val thumb = File(thumbPath())
        assertTrue("$before -> $thumb", thumb.path != before && BitmapFactory.decodeFile(thumb.path) != null)
    }

    /** A postcard from the app's start to its checkout: a blue device photo on the front, the message and Grace on the back. */
    private fun postcardToCheckout(email: String, setUp: (String) -> Unit, text: String = MESSAGE, back: (ProductFlowMainFragment) -> Unit = {}): ProductFlowActivity {
        val activity = startCard(email, "PC", setUp)
        val main = screens(activity).single() as ProductFlowMainFragment
        val card = pickBluePhoto(activity, main, 300, 200)
        repeat(300) { if (card.editor.viewPortViews[0].currentImage == null) idle(1) } // the photo loads off the main thread
        assertTrue(card.editor.viewPortViews[0].currentImage != null)
        // Back: the message, then the recipient
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        val message = main.currentEditorFragment!!.requireView().findViewById<ViewGroup>(R.id.edittext_message)
        val field = (0 until message.childCount).map(message::getChildAt).filterIsInstance<EditText>().single()
        repeat(400) { if (field.text.toString() != "Wish you were here!") idle(1) } // the product's default message comes first; the user writes over it
        field.setText(text)
        idle(20)
        back(main)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        pickGrace(activity)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        return activity
    }


    /** Front: a tap on the card's empty photo slot, then the device's photos, where the user picks a blue photo of the size given. */
    private fun pickBluePhoto(activity: ProductFlowActivity, main: ProductFlowMainFragment, width: Int, height: Int): ProductFrontView {
        fun card() = main.currentEditorFragment?.view?.findViewById<ProductFrontView>(R.id.card_view)
        TestApp.until("the card's photo area in reach") { card()?.editor?.viewPortViews?.firstOrNull()?.let(com.jalmevel.android.ui.member_tab.Members::seen) == true }
        val card = card()!!
        tap(activity, card.editor.viewPortViews[0])
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_device_photos))
        TestApp.until("the device's photos asked for") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val photo = File(activity.filesDir, "sea.png").apply {
            outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 120, 200)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        return card
    }

    /** Taps the editor's control of this title in the controls row, scrolling to it as the user would. */
    private fun control(main: ProductFlowMainFragment, title: String) {
        val row = main.requireView().findViewById<RecyclerView>(R.id.recyclerview_product_flow_controls)
        val item = (0 until row.adapter!!.itemCount).asSequence().mapNotNull { row.scrollToPosition(it); idle(1); row.findViewHolderForAdapterPosition(it)?.itemView }
            .first { it.findViewById<TextView>(R.id.textview_title).text == title }
        TestApp.tap(item.findViewById<View>(R.id.cardview_control))
        idle(30)
    }

    /**
     * The photo picker's tab that shows this word, seen in its tab bar: the user taps it (scrolling the bar to it), or
     * with [tap] false it is the tab the picker opened on.
     */
    private fun pickerTab(main: ProductFlowMainFragment, word: String, tap: Boolean = true) {
        val tabs = main.childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment)!!.requireView().findViewById<TabLayout>(R.id.tab_layout)
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { com.jalmevel.android.ui.member_tab.Members.texts(it.view).contains(word) }
        if (tap) com.jalmevel.android.ui.member_tab.Members.scrollToAndTap(tab.view).also { idle(30) }
        assertTrue(tab.isSelected && com.jalmevel.android.ui.member_tab.Members.seen(tab.view))
    }

    /** The postcard's back, reached from the front with a photo on it. */
    private fun postcardBack(email: String): Pair<ProductFlowActivity, ProductFlowMainFragment> {
        val activity = startCard(email, "PC", ::recipientAndCredits)
        val main = screens(activity).single() as ProductFlowMainFragment
        pickBluePhoto(activity, main, 300, 200)
        idle(40)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        assertTrue(main.currentEditorFragment is PostcardAddMessageFragment)
        return activity to main
    }

    /** A non-member's first premium feature shows its dialog, whose button goes on to the feature. */
    private fun passPremiumDialog(activity: ProductFlowActivity) {
        val dialog = screens(activity).last() as PremiumFeatureDialog
        TestApp.tap(dialog.requireView().findViewById<View>(R.id.button_cta_purple))
        idle(30)
    }

    @Test
    fun aHandwritingScanReplacesTheTypedMessageAndItsRemoveTakesItOffPastThePaywall() {
        SplitClient.setTestTreatment(FeatureFlags.MembershipPaywallType.key, "defaultPaywall", null) // the membership offered on a premium feature
        val (activity, main) = postcardBack("d6@example.com")
        control(main, "Handwriting")
        passPremiumDialog(activity)
        // The typed message must be confirmed away, then the explainer leads to the scanner
        TestApp.tap((screens(activity).last() as TNDialog).requireView().findViewById<View>(R.id.button_cta))
        idle(20)
        val explainer = activity.supportFragmentManager.fragments.single { it is HandwritingExplainerDialog } as HandwritingExplainerDialog
        TestApp.tap((explainer.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle(20)
        val scan = shadowOf(activity).nextStartedActivityForResult
        // The scanner opens on this camera-less device; its processing of a cropped photo hands back the scan
        shadowOf(TestApp.app).grantPermissions(android.Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(HandwritingScanActivity::class.java, scan.intent).setup().get().also { idle(10) }
        val photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        scanner.handwritingScanResult(scanner.saveBitmap(scanner.processImage(photo)))
        assertTrue(scanner.isFinishing)
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        idle(40)
        fun message() = AppDatabase.getInstance(activity).openHelper.readableDatabase
            .query("SELECT message, inside_image_payload FROM postcards ORDER BY rowid DESC LIMIT 1")
            .use { it.moveToFirst(); it.getString(0) to JSONObject(it.getString(1)).getString("full_image_path") }
        val scanned = Uri.parse(shadowOf(scanner).resultIntent.getStringExtra("captured_image_uri")).path
        assertEquals("" to scanned, message())
        // handwriting is a member's feature, so Next (after the recipient) offers the membership; its X leads back to the card
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        pickGrace(activity)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FreeTrialPaywallV3Activity::class.java.name, started.component!!.className)
        val paywall = Robolectric.buildActivity(FreeTrialPaywallV3Activity::class.java, started).setup().get().also { idle(20) }
        TestApp.tap(paywall.findViewById(R.id.ib_close_button))
        shadowOf(activity).receiveResult(started, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
        idle(40)
        assertTrue(main.currentEditorFragment is PostcardAddMessageFragment
            && generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.component?.className == FreeTrialPaywallV3Activity::class.java.name })
        // The scan's remove control on the back, once confirmed, takes it off the card
        TestApp.tap(main.currentEditorFragment!!.requireView().findViewById(R.id.remove_handwriting))
        TestApp.tap((screens(activity).last() as TNDialog).requireView().findViewById<View>(R.id.button_cta))
        idle(40)
        assertTrue(message().second != scanned)
    }

    /** The Filter tab of a front with no photo asks for one; the photo the user adds there leaves the picker open on the tab. */
    @Test
    fun aPhotoAddedOnTheFilterTabKeepsThePickerOpen() {
        val activity = startCard("filter-photo@example.com", "PC") { token ->
            recipientAndCredits(token)
            // a device with no earlier card's photos: the database outlives each test, and the Filter tab counts any selected photo
            Thread { AppDatabase.getInstance(TestApp.app).openHelper.writableDatabase.execSQL("DELETE FROM images") }.apply { start(); join() }
        }
        val main = screens(activity).single() as ProductFlowMainFragment
        val picker = main.childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment)!!.requireView()
        // Done puts away the picker the front opened with, so the controls row is in reach
        TestApp.tap(picker.findViewById(R.id.btn_done))
        TestApp.until("the picker sheet put away") { main.bottomSheetBehaviorImagePicker.state == BottomSheetBehavior.STATE_HIDDEN }
        control(main, "Filter")
        passPremiumDialog(activity)
        val add = picker.findViewById<View>(R.id.button_device_photos)
        TestApp.until("the Filter tab's add-a-photo") { com.jalmevel.android.ui.member_tab.Members.seen(add)
            && picker.findViewById<TextView>(R.id.empty_title).text.toString() == activity.getString(R.string.str_add_photo_filter_text) }
        TestApp.until("the picker sheet open") { main.bottomSheetBehaviorImagePicker.state in listOf(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED) }
        val open = main.bottomSheetBehaviorImagePicker.state
        TestApp.tap(add)
        TestApp.until("the device's photos asked for") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val photo = File(activity.filesDir, "sea.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 120, 200)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val slot = main.currentEditorFragment!!.requireView().findViewById<ProductFrontView>(R.id.card_view).editor.viewPortViews[0]
        TestApp.until("the photo on the card") { slot.currentImage != null }
        // The sheet stays as it was, in reach (the filters the picker then reloads are drawn through GPUImage, which needs
        // OpenGL ES 2.0 that Robolectric lacks, so the list of filters is not checked here)
        TestApp.until("the picker sheet at rest") { main.bottomSheetBehaviorImagePicker.state != BottomSheetBehavior.STATE_SETTLING }
        assertEquals("the picker sheet's state (3 expanded, 6 half expanded, 5 hidden)", open, main.bottomSheetBehaviorImagePicker.state)
        assertTrue(com.jalmevel.android.ui.member_tab.Members.seen(picker.findViewById(R.id.tab_layout)))
    }

    @Test
    fun mapControlOpensTheMapSheetAfterThePremiumDialog() {
        val (activity, main) = postcardBack("d7@example.com")
        control(main, "Map")
        passPremiumDialog(activity)
        idle(10) // the sheet opens a moment after the dialog closes
        val sheet = screens(activity).last() as PostcardAddMapBottomSheetFragment
        // The product's suggested places are offered; picking one puts its map on the card
        val places = sheet.requireView().findViewById<RecyclerView>(R.id.rvPlaces)
        repeat(100) { if (places.findViewHolderForAdapterPosition(0) == null) idle(1) }
        TestApp.tap(places.findViewHolderForAdapterPosition(0)!!.itemView)
        idle(40)
        assertEquals(emptyList<String>(), com.jalmevel.android.ui.member_tab.Members.blankPictures(places)) // the places' maps and the picked one's mark
        fun map() = AppDatabase.getInstance(activity).openHelper.readableDatabase.query("SELECT map_payload FROM postcards ORDER BY rowid DESC LIMIT 1")
            .use { it.moveToFirst(); JSONObject(it.getString(0)) }
        assertTrue(map().toString(), map().getString("map_url").endsWith("/assets/big-ben.png") && BitmapFactory.decodeFile(map().getString("map_path")) != null)
        // A typed place: Places' search screen lists its predictions; the picked one's map picture comes from the map server
        TestApp.tap(sheet.requireView().findViewById<View>(R.id.input_location))
        idle(10)
        val search = shadowOf(activity).nextStartedActivityForResult
        val searchScreen = Robolectric.buildActivity(AutocompleteActivity::class.java, search.intent).setup().get()
        val fields = searchScreen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (fields.getChildAt(0) as EditText).setText("edin")
        val predictions = fields.getChildAt(1) as ViewGroup
        repeat(100) { if (predictions.childCount == 0) idle(1) }
        assertEquals("Edinburgh, UK", (predictions.getChildAt(0) as TextView).text.toString())
        TestApp.tap(predictions.getChildAt(0))
        repeat(100) { if (!searchScreen.isFinishing) idle(1) }
        shadowOf(activity).receiveResult(search.intent, shadowOf(searchScreen).resultCode, shadowOf(searchScreen).resultIntent)
        repeat(100) { if (!map().getString("map_url").contains("/static/")) idle(1) }
        assertTrue(map().toString(), map().getString("map_url").startsWith(backend.baseUrl() + "/styles/v1/mapbox/streets-v11/static/pin-s+ff0000(-3.1883,55.9533)")
            && map().getString("map_text").contains("Edinburgh") && BitmapFactory.decodeFile(map().getString("map_path")) != null)
    }

    /** Once a postcard flow has ended, the next card's back plays the stamps how-to video (the file the app keeps for it); its button plays it again. */
    @Test
    fun theNextPostcardsBackPlaysTheStampsHowToVideoAndItsButtonReplaysIt() {
        val first = startCard("d8v@example.com", "PC")
        org.robolectric.util.ReflectionHelpers.getField<org.robolectric.android.controller.ActivityController<*>>(shadowOf(first), "controller")
            .pause().stop().destroy() // the user leaves the first card and the system ends its flow
        idle(20)
        val activity = Robolectric.buildActivity(ProductFlowActivity::class.java, first.intent).setup().get().also { idle(60) }
        val main = screens(activity).single() as ProductFlowMainFragment
        pickBluePhoto(activity, main, 300, 200)
        idle(40)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        fun player() = shadowOf((screens(activity).last() as com.jalmevel.android.ui.productflow.howToVideo.view.VideoDialogFragment)
            .requireView().findViewById<android.widget.VideoView>(R.id.video_view))
        val stamps = Uri.fromFile(File(activity.filesDir, "howToVideo/pc/Stamps.mp4")).toString()
        assertEquals(stamps, player().videoURIString)
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, player().currentVideoState)
        // The video ends and closes; the button on the back plays it again
        player().onCompletionListener.onCompletion(null)
        idle(20)
        assertTrue(screens(activity).last() is ProductFlowMainFragment)
        val button = main.currentEditorFragment!!.requireView().findViewById<View>(R.id.floating_action_button_video)
        assertEquals(View.VISIBLE, button.visibility)
        TestApp.tap(button)
        idle(20)
        assertEquals(stamps, player().videoURIString)
    }

    private fun drafts() = AppDatabase.getInstance(TestApp.app).openHelper.readableDatabase
        .query("SELECT uuid FROM orders WHERE status = 'Draft'").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    /** Back on the front of a card (the first back closes the open picker) asks to save or discard it; the answer's button. */
    private fun leave(activity: ProductFlowActivity, button: Int) {
        repeat(3) {
            if (ShadowDialog.getLatestDialog()?.isShowing != true) activity.onBackPressedDispatcher.onBackPressed()
            idle(20)
        }
        TestApp.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(button))
        idle(60)
    }

    @Test
    fun aSavedDraftResumesFromHomeAndCanBeDiscarded() {
        val activity = startCard("d9@example.com", "PC")
        val main = screens(activity).single() as ProductFlowMainFragment
        val card = pickBluePhoto(activity, main, 300, 200)
        repeat(300) { if (card.editor.viewPortViews[0].currentImage == null) idle(1) }
        leave(activity, DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
        val draft = drafts().single()
        // Home lists it among the drafts; a tap resumes the same order in the editor, photo and all
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(MainActivity::class.java, TestApp.nextStarted(splash)).setup().get().also { idle(20) }
        val blocks = home.findViewById<RecyclerView>(R.id.blocks_recycler)
        val strip = (0 until blocks.adapter!!.itemCount).asSequence().mapNotNull { blocks.scrollToPosition(it); idle(2); blocks.findViewHolderForAdapterPosition(it)?.itemView }
            .mapNotNull { it.findViewById<RecyclerView>(R.id.recycler_view) }.first { it.adapter is DraftsHomeScreenAdapter }
        idle(10)
        TestApp.tap(strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.draft_image))
        val resume = TestApp.nextStarted(home)!!
        assertEquals(draft, resume.getStringExtra(ProductFlowActivity.ORDER_UUID))
        val resumed = Robolectric.buildActivity(ProductFlowActivity::class.java, resume).setup().get().also { idle(60) }
        val again = (screens(resumed).single() as ProductFlowMainFragment).currentEditorFragment!!.requireView().findViewById<ProductFrontView>(R.id.card_view)
        repeat(300) { if (again.editor.viewPortViews[0].currentImage == null) idle(1) }
        assertTrue(again.editor.viewPortViews[0].currentImage != null)
        assertEquals(listOf(draft), drafts())
        // Leaving it again, the user discards it
        leave(resumed, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(resumed.isFinishing && drafts().isEmpty())
    }

    @Test
    fun aStickerFromTheEditorsPickerGoesOnTheCard() {
        // The picker's sticker groups come from the design-tags flag's config (the stand-in's products name none)
        SplitClient.setTestTreatment(FeatureFlags.PickerDesignTags.key, "on", """{"stickerTags":["love","birthday","thank-you"]}""")
        val activity = startCard("d5@example.com", "PC", ::recipientAndCredits)
        val main = screens(activity).single() as ProductFlowMainFragment
        val card = pickBluePhoto(activity, main, 300, 200)
        repeat(300) { if (card.editor.viewPortViews[0].currentImage == null) idle(1) }
        control(main, "Sticker")
        // A non-member's first sticker tab shows the membership tooltip over it, its two lines apart
        fun tip() = com.jalmevel.android.ui.member_tab.Members.shownTexts(activity.findViewById(android.R.id.content)).firstOrNull { it.startsWith("Membership-exclusive feature.") }
        TestApp.until("the stickers' membership tooltip") { tip() != null }
        assertTrue(tip()!!.contains("feature.\n") && "<br>" !in tip()!!)
        idle(40)
        pickerTab(main, "Stickers", tap = false)
        val picker = main.childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment)!!.requireView()
        // The sheet opened half way; the user drags it fully open, to the group chips below the stickers
        main.bottomSheetBehaviorImagePicker.state = BottomSheetBehavior.STATE_EXPANDED
        idle(20)
        val images = picker.findViewById<RecyclerView>(R.id.images_list)
        val chips = picker.findViewById<RecyclerView>(R.id.tags_list)
        val thumbs = listOf("heart", "cake", "star").associateWith { centreOf(backend.baseUrl() + "/assets/sticker-$it-thumb.png") }
        /** Each shown sticker cell and the colour the list shows at the middle of its picture. */
        fun cells() = Bitmap.createBitmap(images.width, images.height, Bitmap.Config.ARGB_8888).also { it.eraseColor(Color.WHITE); images.draw(android.graphics.Canvas(it)) }.let { shown ->
            (0 until images.childCount).map(images::getChildAt).associateWith { c -> c.findViewById<View>(R.id.thumb).let { t -> shown.getPixel(c.left + t.left + t.width / 2, c.top + t.top + t.height / 2) } } }
        // Each group's chip (love is picked first) shows its stickers, each cell with its picture; birthday's holds the cake and the star
        for ((chip, stickers) in listOf(0 to listOf("heart"), 2 to listOf("star"), 1 to listOf("cake", "star"))) {
            TestApp.tap(chips.findViewHolderForAdapterPosition(chip)!!.itemView)
            TestApp.until("the pictures of $stickers") { cells().values.let { shown -> shown.size == stickers.size && stickers.all { s -> shown.any { near(it, thumbs.getValue(s)) } } } }
        }
        TestApp.tap(cells().entries.first { near(it.value, thumbs.getValue("cake")) }.key)
        idle(40)
        // The cake sticker of the birthday group is now one of the order's images, a sticker
        AppDatabase.getInstance(activity).openHelper.readableDatabase.query(
            "SELECT i.is_sticker FROM images i JOIN orders o ON o.uuid = i.order_uuid WHERE i.illustration_uuid = 'sticker-cake'").use {
            assertTrue(it.moveToFirst() && it.getInt(0) == 1)
        }
        // DONE puts the picker away, and the cake shows on the card
        TestApp.tap(picker.findViewById(R.id.btn_done))
        idle(40)
        val cake = centreOf(backend.baseUrl() + "/assets/sticker-cake.png")
        fun hasCake(b: Bitmap) = (0 until b.width step 4).any { x -> (0 until b.height step 4).any { y -> near(b.getPixel(x, y), cake) } }
        assertTrue(hasCake(Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888).also { card.draw(android.graphics.Canvas(it)) }))
        // The card sent with the product's message to Grace: the front the app rendered and uploaded shows the cake
        assertTrue(hasCake(sentFront(activity, main, "d5@example.com")))
    }

    /** The card sent from its front with the product's message to Grace: the front the app rendered and uploaded with the order. */
    private fun sentFront(activity: ProductFlowActivity, main: ProductFlowMainFragment, email: String): Bitmap {
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        val message = main.currentEditorFragment!!.requireView().findViewById<ViewGroup>(R.id.edittext_message)
        TestApp.until("the product's message") { (0 until message.childCount).map(message::getChildAt).filterIsInstance<EditText>().singleOrNull()?.text?.isNotEmpty() == true }
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        pickGrace(activity)
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(60)
        TestApp.tap(screens(activity).last().requireView().findViewById<View>(R.id.button_complete))
        TestApp.until("the order at the backend") { orders(email).size() == 1 }
        return picture(orderedProduct(email).getAsJsonArray("productImages")[0].asString)
    }

    @Test
    fun aCaptionTypedOnTheFrontGoesOnTheCard() {
        // The thank-you theme on Home, whose template has a caption area, starts a greeting card (the selector's first card)
        TestApp.signIn(backend, "d5c@example.com")
        TestApp.nextStarted(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(MainActivity::class.java, TestApp.nextStarted(splash)).setup().get().also { idle(20) }
        val blocks = home.findViewById<RecyclerView>(R.id.blocks_recycler).apply { scrollToPosition(2); idle(2) }
        val carousel = blocks.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.recycler_view).also { idle(2) }
        TestApp.tap(carousel.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.theme_image))
        val selector = Robolectric.buildActivity(CardSelectorActivity::class.java, TestApp.nextStarted(home)).setup().get().also { idle(20) }
        TestApp.tap(selector.findViewById<View>(R.id.theme_product_card_contents))
        val activity = Robolectric.buildActivity(ProductFlowActivity::class.java, TestApp.nextStarted(selector)).setup().get().also { idle(60) }
        val main = screens(activity).single() as ProductFlowMainFragment
        val card = pickBluePhoto(activity, main, 300, 200)
        repeat(300) { if (card.editor.viewPortViews[0].currentImage == null) idle(1) }
        // The template has a caption area, so the front offers the Caption control, which opens its field for typing
        control(main, "Caption")
        val field = (0 until card.editor.childCount).map(card.editor::getChildAt).filterIsInstance<CaptionView>().single()
            .let { c -> (0 until c.childCount).map(c::getChildAt).filterIsInstance<EditText>().single() }
        assertTrue(field.hasFocus())
        // the keyboard is told that the field takes text
        val info = android.view.inputmethod.EditorInfo().also { assertTrue(field.onCreateInputConnection(it) != null) }
        assertEquals("inputType 0x" + Integer.toHexString(info.inputType), InputType.TYPE_CLASS_TEXT, info.inputType and InputType.TYPE_MASK_CLASS)
        field.setText("Sunny Brighton")
        // Done closes the field, which keeps its text on the card
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(40)
        AppDatabase.getInstance(activity).openHelper.readableDatabase.query("SELECT caption FROM greeting_cards ORDER BY rowid DESC LIMIT 1").use {
            assertTrue(it.moveToFirst() && it.getString(0).contains("Sunny Brighton"))
        }
        // Next renders the front: the caption's white text is on the photo, in its strip near the bottom
        TestApp.tap(main.requireView().findViewById<View>(R.id.button_next))
        idle(80)
        val front = AppDatabase.getInstance(activity).openHelper.readableDatabase.query("SELECT front_image_payload FROM greeting_cards ORDER BY rowid DESC LIMIT 1")
            .use { it.moveToFirst(); BitmapFactory.decodeFile(JSONObject(it.getString(0)).getString("full_image_path")) }
        assertTrue((front.width / 10 until front.width * 9 / 10).any { x -> (front.height * 82 / 100 until front.height * 92 / 100)
            .any { y -> front.getPixel(x, y).let { p -> Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200 } } })
    }

    /**
     * The device's keyboard opening, [height] px high (no IME here: the height callback it drives stands in, over the 300 px
     * the app takes for open), over the window's bottom. The window shrinks above it, as Android resizes one whose
     * manifest entry leaves it the soft-input mode (its scrolling lists make it resize), unless the entry says adjustNothing.
     */
    private fun keyboard(activity: ProductFlowActivity, open: Boolean, height: Int = 310) {
        val resizes = (activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        activity.findViewById<View>(android.R.id.content).setPadding(0, 0, 0, if (open && resizes) height else 0)
        activity.onKeyboardHeightChanged(if (open) height else 0, Configuration.ORIENTATION_PORTRAIT)
        idle(20)
    }

    /**
     * With a keyboard [height] px high open, 40 % of the window as a phone's, the first line typed in [field], the editor's
     * [row] and the keyboard don't overlap, and the row, whole, stands right above the keyboard.
     */
    private fun clearOfTheKeyboard(field: EditText, row: View, height: Int) {
        val window = field.rootView
        val keys = Rect(0, window.height - height, window.width, window.height)
        val line = Rect().also { field.getLineBounds(0, it); (field.parent as ViewGroup).getChildVisibleRect(field, it, null) }
        val at = Rect().also { row.getGlobalVisibleRect(it) }
        assertTrue("$line $at $keys", !line.isEmpty && at.height() == row.height && !Rect.intersects(line, at) && !Rect.intersects(line, keys)
            && at.bottom <= keys.top && keys.top - at.bottom < at.height())
    }

    @Test
    @Config(qualifiers = "xhdpi") // a window dense enough for a keyboard 40 % of it high to be the 300 px the app takes for open
    fun aMessageTypedInAChosenFontGoesOnTheCard() {
        val (activity, main) = postcardBack("d5m@example.com")
        // The Message control opens the message for typing; the keyboard brings up the text editor above it
        control(main, "Message")
        val message = main.currentEditorFragment!!.requireView().findViewById<ViewGroup>(R.id.edittext_message)
        val field = (0 until message.childCount).map(message::getChildAt).filterIsInstance<EditText>().single()
        val keys = activity.window.decorView.height * 2 / 5
        keyboard(activity, true, keys)
        assertTrue(field.hasFocus() && main.requireView().findViewById<View>(R.id.editor_view).visibility == View.VISIBLE)
        field.setText("Hello in ink")
        // The editor's row stands right above the keyboard, and neither hides the first line being typed
        clearOfTheKeyboard(field, main.childFragmentManager.findFragmentByTag(TextEditorFragment.TAG)!!.requireView(), keys)
        // Its Colour button lists the colours in its button row; the user picks the second, and back on its buttons
        // the Colour button shows it and still reads Colour
        val editor = main.childFragmentManager.findFragmentByTag(TextEditorFragment.TAG)!!.requireView()
        TestApp.tap(editor.findViewById<View>(R.id.button_text_color))
        idle(20)
        TestApp.tap(editor.findViewById<RecyclerView>(R.id.recyclerview_text_editor).findViewHolderForAdapterPosition(1)!!.itemView)
        idle(20)
        TestApp.tap(editor.findViewById<View>(R.id.back_button_text_editor))
        idle(20)
        assertTrue(wordOnTint(editor.findViewById(R.id.button_text_color), Color.parseColor("#1b998b")))
        // Its Font button lists the bundled handwriting styles; the user picks the third
        TestApp.tap(editor.findViewById<View>(R.id.button_text_font))
        idle(20)
        val fonts = editor.findViewById<RecyclerView>(R.id.recyclerview_text_editor).apply { scrollToPosition(2); idle(2) }
        assertEquals(DefaultHandwritingStylesData.defaultData.size, fonts.adapter!!.itemCount)
        TestApp.tap(fonts.findViewHolderForAdapterPosition(2)!!.itemView)
        // Closing the keyboard keeps the message on the card, in that style
        keyboard(activity, false)
        AppDatabase.getInstance(activity).openHelper.readableDatabase.query("SELECT message, handwriting_style, editor_payload FROM postcards ORDER BY rowid DESC LIMIT 1").use {
            it.moveToFirst()
            assertEquals("Hello in ink" to DefaultHandwritingStylesData.defaultData[2].id, it.getString(0) to it.getString(1))
            assertTrue(it.getString(2).contains("#1b998b"))
        }
    }

    @Test
    @Config(qualifiers = "xhdpi") // a window dense enough for a keyboard 40 % of it high to be the 300 px the app takes for open
    fun aTextStickerTypedOnTheFrontGoesOnTheCard() {
        val activity = startCard("d5t@example.com", "PC", ::recipientAndCredits)
        val main = screens(activity).single() as ProductFlowMainFragment
        val card = pickBluePhoto(activity, main, 300, 200)
        repeat(300) { if (card.editor.viewPortViews[0].currentImage == null) idle(1) }
        // Add text is a premium feature; past its dialog the sticker layer opens a field to type in, with the keyboard
        control(main, "Add text")
        passPremiumDialog(activity)
        val layer = card.mStickerView
        val field = (0 until layer.childCount).map(layer::getChildAt).filterIsInstance<EditText>().single()
        assertTrue(field.isShown && field.hasFocus())
        val keys = activity.window.decorView.height * 2 / 5
        keyboard(activity, true, keys)
        field.setText("Hi there")
        idle(5)
        // The sticker editor stands right above the keyboard, and neither hides the text being typed
        val panel = main.childFragmentManager.findFragmentByTag(TextStickerEditorFragment.TAG)!!.requireView()
        assertEquals(emptyList<String>(), com.jalmevel.android.ui.member_tab.Members.blankPictures(panel)) // the Background button's drop point
        clearOfTheKeyboard(field, panel, keys)
        // The sticker editor colours it (its first colour, red)
        TestApp.tap(panel.findViewById<View>(R.id.button_text_color))
        idle(5)
        // The colours open in the panel's one row, beside Back, not in a second row over the text being coloured
        val list = panel.findViewById<RecyclerView>(R.id.recyclerview_text_sticker_editor)
        val back = panel.findViewById<View>(R.id.back_button_text_sticker_editor)
        fun at(v: View) = Rect().also { v.getGlobalVisibleRect(it) }
        assertTrue(at(list).top == at(back).top && at(list).bottom == at(back).bottom && at(list).left >= at(back).right)
        TestApp.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        idle(5)
        // Back on its buttons, the Colour button is red and still reads Colour
        TestApp.tap(back)
        assertTrue(wordOnTint(panel.findViewById(R.id.button_text_color), Color.parseColor("#cd0b0b")))
        // A dark grey background behind the text: its drop point shows the grey and still reads Background
        TestApp.tap(panel.findViewById<View>(R.id.button_text_background))
        list.scrollToPosition(5)
        idle(2)
        TestApp.tap(list.findViewHolderForAdapterPosition(5)!!.itemView)
        TestApp.tap(back)
        assertTrue(wordOnTint(panel.findViewById(R.id.dropPointSvg), Color.parseColor("#333333")))
        // Its Font row's third font, Chalk: the text shows in it as it is typed
        TestApp.tap(panel.findViewById<View>(R.id.button_text_font))
        idle(5)
        TestApp.tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        TestApp.tap(back)
        fun drawn(v: View) = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }
        assertTrue(inChalk(drawn(field)))
        // A tap on the card beside the text makes it a sticker of the order
        val at = IntArray(2).also { layer.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 10f, at[1] + 10f, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 10f, at[1] + 10f, 0))
        idle(40)
        AppDatabase.getInstance(activity).openHelper.readableDatabase.query(
            "SELECT i.text_sticker_data, i.uri FROM images i JOIN orders o ON o.uuid = i.order_uuid WHERE i.is_sticker = 1 ORDER BY i.rowid DESC LIMIT 1").use {
            assertTrue(it.moveToFirst())
            val text = JSONObject(it.getString(0))
            assertEquals("Hi there" to "#cd0b0b", text.getString("text_sticker_text") to text.getString("text_sticker_text_color"))
            assertEquals("Chalk", text.getString("text_sticker_font"))
            // its image shows the red text
            val image = BitmapFactory.decodeFile(it.getString(1))
            assertTrue((0 until image.width).any { x -> (0 until image.height).any { y -> image.getPixel(x, y).let { p -> Color.red(p) > 150 && Color.green(p) < 80 && Color.alpha(p) > 200 } } })
        }
        // The card shows it in Chalk, and so does the front sent with the order
        assertTrue(inChalk(drawn(card)))
        assertTrue(inChalk(sentFront(activity, main, "d5t@example.com")))
    }

    /**
     * Whether the red text "Hi there" on its dark grey background in [b] is drawn in Chalk rather than the default face: the
     * width of its ink to its height is nearer Chalk's, as the font provider's Chalk draws it, than the default face's.
     */
    private fun inChalk(b: Bitmap): Boolean {
        fun box(area: Rect, of: (Int) -> Boolean) = (area.left until area.right).flatMap { x -> (area.top until area.bottom).filter { y -> of(b.getPixel(x, y)) }.map { y -> x to y } }
            .let { Rect(it.minOf { p -> p.first }, it.minOf { p -> p.second }, it.maxOf { p -> p.first } + 1, it.maxOf { p -> p.second } + 1) }
        val ink = box(box(Rect(0, 0, b.width, b.height)) { near(it, Color.parseColor("#333333")) }) { Color.red(it) > 150 && Color.green(it) < 80 && Color.blue(it) < 80 }
        fun ratio(face: android.graphics.Typeface) = Rect().also { android.graphics.Paint().apply { typeface = face; textSize = 100f }.getTextBounds("Hi there", 0, 8, it) }
            .let { it.width() / it.height().toFloat() }
        val drawn = ink.width() / ink.height().toFloat()
        return Math.abs(drawn - ratio(com.jalmevel.android.views.stickersView.FontProvider(TestApp.app.resources).getTypeface("Chalk"))) < Math.abs(drawn - ratio(android.graphics.Typeface.DEFAULT))
    }

    private val MESSAGE = "Greetings from the sea"

    /**
     * Whether a tinted button still reads its word: across its middle, as drawn on its white panel, the letters between
     * the [tint]ed edges of its disc are much lighter than the disc.
     */
    private fun wordOnTint(button: View, tint: Int): Boolean {
        val drawn = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        button.draw(android.graphics.Canvas(drawn))
        fun light(p: Int) = Color.red(p) + Color.green(p) + Color.blue(p)
        val middle = (0 until drawn.width).map { drawn.getPixel(it, drawn.height / 2) }
        val disc = middle.indices.filter { middle[it] == tint }
        return disc.isNotEmpty() && (disc.first()..disc.last()).any { light(middle[it]) - light(tint) > 150 }
    }
}
