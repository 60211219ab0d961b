package com.jalmevel.android.ui.gifting

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.ui.gifting.flower_shop.view.adapters.FlowerShopFlowersWrapperAdapter
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.member_tab.Members
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity
import com.jalmevel.android.utils.translate
import io.split.android.client.SplitClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Gifting: the flower shop link opens the gifting flow on the flower shop, filled from the backend; a gift browsed there is added. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftingTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun openFlowerShop(email: String): GiftingFlowActivity {
        signIn(backend, email)
        // from the app's start: the splash fetches the app's words and hands the link on to the main screen
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tn://flowershop"))).setup().get()
        val toMain = nextStarted(splash)!!
        until("the app's words") { "FLOWER_SHOP_HEADER_TITLE".translate() != "FLOWER_SHOP_HEADER_TITLE" }
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val intent = nextStarted(main) ?: throw AssertionError("the link started no screen")
        assertEquals(GiftingFlowActivity::class.java.name, intent.component!!.className)
        val flow = Robolectric.buildActivity(GiftingFlowActivity::class.java, intent).setup().visible().get()
        idle(20)
        assertEquals(R.id.flowerShopFragment, Navigation.findNavController(flow, R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(flow.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount > 0)
        assertEquals(emptyList<String>(), Members.blankPictures(flow.window.decorView)) // the header's and letter box's pictures, the letter box's arrow
        return flow
    }

    /** Scrolls the block list until a view with the id is shown. */
    private fun scrollTo(list: RecyclerView, id: Int): View = (0 until list.adapter!!.itemCount)
        .firstNotNullOfOrNull { list.scrollToPosition(it); idle(2); list.findViewById<View>(id) } ?: throw AssertionError("no view ${list.resources.getResourceEntryName(id)} in the list")

    @Test
    fun flowerShopLinkOpensTheGiftingFlow() {
        openFlowerShop("gifts-shop@example.com")
    }

    /** The info banner's flag alone (the shop's own flag off) puts the banner with its title at the shop's top. */
    @Test
    fun infoBannerShowsItsTitleWithTheShopFlagOff() {
        SplitClient.setTestTreatment("flower-shop", "off", null)
        SplitClient.setTestTreatment("flower-shop-info-banner", "on", """{"configuration":{"titleKey":"FLOWER_SHOP_ETHICAL_BANNER_TITLE"}}""")
        val flow = try { openFlowerShop("gifts-banner@example.com") } finally { SplitClient.clearTestTreatments() }
        val title = scrollTo(flow.findViewById(R.id.recycler_view), R.id.info_banner_title) as TextView
        assertTrue(Members.seen(title))
        assertEquals("Grown with care", title.text.toString()) // FLOWER_SHOP_ETHICAL_BANNER_TITLE in the app's words
    }

    /** A gift tapped in the shop opens its details; a variant picked there is the one "add to order" takes on to a card. */
    @Test
    fun giftOpenedFromTheShopIsAddedToTheOrder() {
        SplitClient.setTestTreatment("flower-shop", "on", """{"configuration":{"genericShopTagID":"birthday"}}""") // the shop's gift list names its tag here
        val flow = try { openFlowerShop("gifts-add@example.com") } finally { SplitClient.clearTestTreatments() }
        val shop = flow.findViewById<RecyclerView>(R.id.recycler_view)
        val grid = scrollTo(shop, R.id.add_to_order_button).parent.parent as RecyclerView
        // "All flowers" heads its block: above its grid, and the grid above its "Show more" (the block's own binding:
        // ViewGiftBrowsingListBinding.bind on the filled block would take the first gift's title inside the grid)
        val flowers = (shop.getChildViewHolder(grid.parent as View) as FlowerShopFlowersWrapperAdapter.GiftListViewHolder).binding
        assertEquals("All flowers", flowers.title.text.toString())
        assertTrue(flowers.title.bottom <= grid.top && grid.bottom <= flowers.showMore.top)
        val item = (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title)?.text.toString() == "Milk chocolates" }
        TestApp.tap(item)
        idle(20)
        val nav = Navigation.findNavController(flow, R.id.nav_host_fragment)
        assertEquals(R.id.giftDetailsFragment, nav.currentDestination?.id)
        val variant = scrollTo(flow.findViewById(R.id.recycler_view), R.id.variant_view)
        // the Flavours row's arrow, shown as there are more to pick, has a picture
        variant.findViewById<android.widget.ImageView>(R.id.arrow).let { assertTrue(it.isShown && it.drawable != null && it.height > 0) }
        TestApp.tap(variant)
        idle(10)
        assertEquals(R.id.giftVariantDialog, nav.currentDestination?.id)
        val variants = flow.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.gift_variants_list)
        assertEquals(2, variants.adapter!!.itemCount)
        TestApp.tap(variants.findViewHolderForAdapterPosition(1)!!.itemView) // the second: dark chocolates
        idle(10)
        assertEquals(R.id.giftDetailsFragment, nav.currentDestination?.id)
        TestApp.tap(flow.findViewById<View>(R.id.button_add))
        // the gift goes on to the card selector, whose Continue starts the card that carries it
        val selector = Robolectric.buildActivity(CardSelectorActivity::class.java, nextStarted(flow)).setup().get()
        until("the card types") { selector.findViewById<View>(R.id.product_type_continue_btn)?.isShown == true }
        TestApp.tap(selector.findViewById(R.id.product_type_continue_btn))
        val card = Robolectric.buildActivity(ProductFlowActivity::class.java, nextStarted(selector)).setup()
        until("the gift on the card") {
            AppDatabase.getInstance(flow).openHelper.readableDatabase.query("SELECT upsells FROM greeting_cards ORDER BY rowid DESC LIMIT 1")
                .use { it.moveToFirst() && it.getString(0).orEmpty().contains("\"variantId\":\"gv-choc-dark\"") }
        }
        card.pause().stop().destroy() // the user leaves the card: its loading must not answer in the next test's screens
    }
}
