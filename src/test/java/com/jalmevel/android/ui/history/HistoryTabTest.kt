package com.jalmevel.android.ui.history

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.ui.dialogs.CtaDialogsBase
import com.jalmevel.android.ui.history.compose.OrderHistoryComposeActivity
import com.jalmevel.android.ui.history.Orders.idle
import com.jalmevel.android.ui.history.Orders.shipmentStatus
import com.jalmevel.android.ui.history.history_tab.HistoryTabFragment
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import com.jalmevel.android.utils.translate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The orders tab of the main screen, fed by the backend stand-in's order history and the device's drafts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTabTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** What a left swipe of the row ends in: the list's touch helper hands the row to its callback. */
    private fun swipe(list: RecyclerView, position: Int) {
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.LEFT)
        idle()
    }

    /** The list's row at [position], scrolled into view as a user scrolls to it. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowText(list: RecyclerView, id: Int, position: Int = 0) = row(list, position).findViewById<TextView>(id).text.toString()

    private fun tapLatestDialog(button: Int) {
        TestApp.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(button))
        idle()
    }

    /** Opens the main screen's orders tab and gives its list, once it shows its [rows]. */
    private fun ordersTab(rows: Int = 2): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        androidx.navigation.Navigation.findNavController(main, R.id.nav_host_main_activity).navigate(R.id.historyFragment)
        idle()
        val tab = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HistoryTabFragment>().single()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview_orders_history)
        until("the orders tab's $rows rows") { list.adapter?.itemCount == rows && list.findViewHolderForAdapterPosition(0) != null }
        return main to list
    }

    @Test
    fun ordersTabShowsTheHistoryCancelsTheShipmentAndHidesTheOrder() {
        val (token, order) = Orders.signInWithOrder(backend, "orders-tab@example.com")
        val (main, list) = ordersTab()
        assertEquals(2, list.adapter!!.itemCount) // the order and the footer
        assertTrue(rowText(list, R.id.history_order_desc_recipients).contains("Grace"))
        // the row's words and picture lie on its card, which would hide them were it drawn over them
        val card = row(list, 0).findViewById<ViewGroup>(R.id.order_item_card)
        assertTrue(listOf(R.id.history_order_desc_recipients, R.id.history_order_desc_status, R.id.history_order_product_name, R.id.draft_image).all { card.findViewById<View>(it)?.isShown == true })
        // the orders show alone: neither the empty state's words nor the loading ones
        assertTrue(listOf(R.id.history_empty_text, R.id.history_loading_title).none { (list.parent as View).findViewById<View>(it).isShown })

        swipe(list, 0)
        tapLatestDialog(DialogInterface.BUTTON_NEGATIVE) // "cancel order"
        until("the order shown cancelled") { rowText(list, R.id.history_order_status) == main.getString(R.string.order_history_status_flag_cancelled) }
        assertEquals("Cancelled", shipmentStatus(backend, token, order))
        assertEquals(main.getString(R.string.order_history_status_flag_cancelled), rowText(list, R.id.history_order_status))

        swipe(list, 0)
        tapLatestDialog(DialogInterface.BUTTON_POSITIVE) // "yes, hide"
        until("the order hidden") { shipmentStatus(backend, token, order) == "hidden" && list.adapter!!.itemCount == 0 }
        assertEquals("hidden", shipmentStatus(backend, token, order))
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun shipmentTheBackendWontCancelStaysAndTheFailureIsShown() {
        val (token, order) = Orders.signInWithOrder(backend, "orders-refused@example.com")
        val (main, list) = ordersTab()
        // Cancelled elsewhere (another device) after the tab loaded: the backend now refuses to cancel it again.
        val shipment = backend.call("GET", "/orders", token, null).body.getAsJsonArray("orders")[0].asJsonObject
            .getAsJsonArray("shipments")[0].asJsonObject.get("shipmentId").asString
        backend.call("DELETE", "/order/$order/shipment/$shipment", token, null)

        swipe(list, 0)
        tapLatestDialog(DialogInterface.BUTTON_NEGATIVE) // "cancel order"
        until("the refusal shown") { ShadowDialog.getLatestDialog() is CtaDialogsBase }
        val result = ShadowDialog.getLatestDialog() as CtaDialogsBase
        assertEquals(main.getString(R.string.cancel_cards_order_failed), result.getDialogMessage())
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(rowText(list, R.id.history_order_status) != main.getString(R.string.order_history_status_flag_cancelled))
    }

    /** A draft shows beside the sent orders (not only while there are none), and resumes in the product flow. */
    @Test
    fun orderShowsItsProductAndPostalServiceInWordsNotKeys() {
        val db = AppDatabase.getInstance(TestApp.app).openHelper.readableDatabase
        fun postcardInfo() = db.query("SELECT display_info FROM products WHERE handle = 'PC'").use { if (it.moveToNext()) it.getString(0).orEmpty() else null }
        until("the seeded products") { postcardInfo() != null } // the database's first opening seeds the products
        Orders.signInWithOrder(backend, "orders-words@example.com")
        TestApp.startPicasso()
        // past the splash, which fetches the strings and the products' display info as the app's start does
        TestApp.nextStarted(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        until("the products' display info and the strings") {
            postcardInfo()?.contains("product_title_pc") == true && "postage_first_class_title".translate() != "postage_first_class_title"
        }
        val (main, list) = ordersTab()
        assertEquals("POSTCARD", rowText(list, R.id.history_order_product_name).trim())
        TestApp.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.order_item_card))
        val details = Robolectric.buildActivity(OrderHistoryComposeActivity::class.java, TestApp.nextStarted(main)).setup().get()
        val timeline = Orders.textsWith(details, "On its way")
        assertEquals(timeline.toString(), "First class", timeline[timeline.indexOf("On its way") + 1])
    }

    @Test
    fun draftInTheTabResumesInTheProductFlow() {
        Orders.signInWithOrder(backend, "orders-draft@example.com")
        TestApp.startPicasso()
        // past the splash, which fetches the products, a postcard is started as the home screen starts it, and left as a draft
        TestApp.nextStarted(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        val flow = Robolectric.buildActivity(ProductFlowActivity::class.java, Intent(TestApp.app, ProductFlowActivity::class.java)
            .putExtra(ProductFlowActivity.PRODUCT_HANDLE, "PC").putExtra(ProductFlowActivity.PRODUCT_GROUP_HANDLE, "PC")).setup().get()
        var draft = ""
        until("the draft saved, and the flow's button on it") { // the button's copy reads the flow's order
            Thread { AppDatabase.getInstance(TestApp.app).openHelper.readableDatabase.query("SELECT uuid FROM orders WHERE status = 'Draft'")
                .use { if (it.moveToNext()) draft = it.getString(0) } }.apply { start(); join() }
            draft.isNotEmpty() && flow.findViewById<TextView>(R.id.button_next)?.text?.isNotEmpty() == true
        }
        val (main, list) = ordersTab(3)
        assertEquals(3, list.adapter!!.itemCount) // the order, the draft and the footer
        // the two rows come in the order their products load
        val draftAt = (0..1).single { rowText(list, R.id.history_order_status, it) == main.getString(R.string.order_history_status_flag_draft) }
        assertTrue(rowText(list, R.id.history_order_desc_recipients, 1 - draftAt).contains("Grace"))
        TestApp.tap(row(list, draftAt).findViewById(R.id.order_item_card))
        val resumed = TestApp.nextStarted(main)!!
        assertEquals(ProductFlowActivity::class.java.name, resumed.component!!.className)
        assertEquals(draft, resumed.getStringExtra("order_uuid"))
        assertTrue(resumed.getBooleanExtra("isResumedDraft", false))
    }
}
