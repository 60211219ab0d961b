package com.jalmevel.android.ui.history

import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.ui.history.Orders.idle
import com.jalmevel.android.ui.history.compose.OrderHistoryComposeActivity
import com.jalmevel.android.ui.history.history_tab.HistoryTabFragment
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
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

/** G2: an order's shipment details, opened from the orders tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderDetailsTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Taps the order on the main screen's orders tab and gives the screen that opens, started as the tab asked. */
    private fun openOrderFromTab(): OrderHistoryComposeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        androidx.navigation.Navigation.findNavController(main, R.id.nav_host_main_activity).navigate(R.id.historyFragment)
        idle()
        val tab = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HistoryTabFragment>().single()
        tab.requireView().findViewById<RecyclerView>(R.id.recyclerview_orders_history)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.order_item_card).performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OrderHistoryComposeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(OrderHistoryComposeActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun tappedOrderShowsItsShipmentAndOrdersItAgain() {
        Orders.signInWithOrder(backend, "order-details@example.com")
        val details = openOrderFromTab()
        val shown = Orders.textsWith(details, "Grace Hopper")
        assertTrue(shown.toString(), shown.containsAll(listOf("Grace Hopper", "1 Main Street", "N1 1AA")))

        Orders.tap(details, "Order again")
        var again = shadowOf(details).nextStartedActivity
        repeat(10) { if (again == null) { idle(); again = shadowOf(details).nextStartedActivity } } // the copy fetches the card's front
        assertEquals(ProductFlowActivity::class.java.name, again.component!!.className)
        assertEquals("PC", again.getStringExtra("product_handle"))
        assertTrue(again.getStringExtra("order_uuid")!!.isNotBlank())
    }

    @Test
    fun freshOrderShowsItsTimelineAndTheMinutesLeftToEditOrCancel() {
        Orders.signInWithOrder(backend, "order-timeline@example.com")
        val details = openOrderFromTab()
        val shown = Orders.textsWith(details, "Order confirmed")
        assertTrue(shown.toString(), shown.containsAll(listOf("Ordered", "Order confirmed", "Printing in progress", "On its way", "Card delivered")))
        assertTrue(shown.toString(), shown.any { Regex("You have (29|30) minutes to edit or cancel your order.") in it })
    }
}
