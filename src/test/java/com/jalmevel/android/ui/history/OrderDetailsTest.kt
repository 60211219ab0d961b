/*
 * Tests the order details screen against a local backend, each test first signing in a fresh user
 * who has one order via Orders.signInWithOrder. openOrderFromTab opens the main screen, navigates
 * to the orders tab, and taps the first row's card. It then builds the details activity from the
 * intent that tap started, so details gets exactly the tab's extras. Tests read the rendered texts
 * and tap buttons and links through Orders helpers. They confirm the effects in the next started
 * intent, or in the backend's own shipment and help-desk ticket records. TestApp.startPicasso() is
 * called first in three of the five tests.
 */
package com.jalmevel.android.ui.history

import android.graphics.Rect
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet
import com.jalmevel.android.ui.history.Orders.idle
import com.jalmevel.android.ui.history.compose.OrderHistoryComposeActivity
import com.jalmevel.android.ui.history.compose.details.views.ShipmentOrderPreviewFragment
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

/** An order's shipment details, opened from the orders tab: the card's preview, and the footer's links to edit the address and to contact support. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderDetailsTest {

    /**
     * The server is started once for the class and stopped after the last test. Each test signs in
     * with its own email, so their orders do not mix.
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

    /** Taps the order on the main screen's orders tab and gives the screen that opens, started as the tab asked. */
    private fun openOrderFromTab(): OrderHistoryComposeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The orders tab is reached by navigating main's nav controller, not by tapping the bottom
        // bar.
        androidx.navigation.Navigation.findNavController(main, R.id.nav_host_main_activity).navigate(R.id.historyFragment)
        idle()
        // The tab is a child of the nav host, which is main's primary navigation fragment.
        val tab = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HistoryTabFragment>().single()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview_orders_history)
        // The first row and its card exist only once the order has loaded from the backend.
        until("the order in the tab") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.order_item_card) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.order_item_card).let(TestApp::tap)
        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity then takes
        // it. A later read on main therefore sees the activity started after this one.
        until("the order's details") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OrderHistoryComposeActivity::class.java.name, intent.component!!.className)
        // The idle after setup lets the details screen start loading before the tests read its
        // texts.
        return Robolectric.buildActivity(OrderHistoryComposeActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun tappedOrderShowsItsShipmentAndOrdersItAgain() {
        Orders.signInWithOrder(backend, "order-details@example.com")
        val details = openOrderFromTab()
        val shown = Orders.textsWith(details, "Grace Hopper")
        // containsAll passes even if other texts are present. The full list is the failure
        // message.
        assertTrue(shown.toString(), shown.containsAll(listOf("Grace Hopper", "1 Main Street", "N1 1AA")))

        Orders.tap(details, "Order again")
        until("the copy in the product flow") { shadowOf(details).peekNextStartedActivity() != null } // the copy fetches the card's front
        val again = shadowOf(details).nextStartedActivity
        assertEquals(ProductFlowActivity::class.java.name, again.component!!.className)
        // The copy must use the seeded order's product handle. Its order_uuid only has to be
        // non-blank and is not compared with the original.
        assertEquals("PC", again.getStringExtra("product_handle"))
        assertTrue(again.getStringExtra("order_uuid")!!.isNotBlank())
    }

    @Test
    fun freshOrderShowsItsTimelineAndTheMinutesLeftToEditOrCancel() {
        Orders.signInWithOrder(backend, "order-timeline@example.com")
        val details = openOrderFromTab()
        val shown = Orders.textsWith(details, "Order confirmed")
        // All five stages are expected on the screen for a fresh order, not only the ones reached.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ordered", "Order confirmed", "Printing in progress", "On its way", "Card delivered")))
        // The pattern accepts 29 or 30, so the count may drop by one minute between placing the
        // order and rendering the screen.
        assertTrue(shown.toString(), shown.any { Regex("You have (29|30) minutes to edit or cancel your order.") in it })
    }

    /** The backend's shipment of the user's order (its address included). */
    private fun shipment(token: String) = backend.call("GET", "/orders", token, null).body.getAsJsonArray("orders")[0].asJsonObject
        .getAsJsonArray("shipments")[0].asJsonObject

    @Test
    fun shipmentShowsAPreviewOfTheOrderedCard() {
        TestApp.startPicasso()
        Orders.signInWithOrder(backend, "order-preview@example.com")
        val details = openOrderFromTab()
        Orders.textsWith(details, "Grace Hopper")
        val preview = details.supportFragmentManager.fragments.filterIsInstance<ShipmentOrderPreviewFragment>().single()
        // The adapter's item count is what is checked; the pages themselves are not inspected.
        assertEquals(2, preview.requireView().findViewById<ViewPager2>(R.id.pager_review).adapter!!.itemCount) // the card's front and back
    }

    @Test
    fun footersEditLinkChangesTheShipmentsAddress() {
        TestApp.startPicasso()
        val (token, _) = Orders.signInWithOrder(backend, "order-edit@example.com")
        val details = openOrderFromTab()
        Orders.textsWith(details, "Grace Hopper")
        // The link is found by its text, "edit".
        Orders.tapLink(details, "edit")
        val intent = TestApp.nextStarted(details)!!
        assertEquals(AddressFormActivity::class.java.name, intent.component!!.className)
        val form = Robolectric.buildActivity(AddressFormActivity::class.java, intent).setup().get()
        until("the shipment's address in the form") { form.findViewById<EditText>(R.id.address_form_line1).text.isNotEmpty() }
        form.findViewById<EditText>(R.id.address_form_line1).setText("2 New Street")
        // the button lies below the window's fold: the user scrolls the form down to it
        val save = form.findViewById<View>(R.id.add_address_button).apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
        TestApp.tap(save)
        until("the new address at the backend") { shipment(token).getAsJsonObject("address").get("line1").asString != "1 Main Street" }
        assertEquals("2 New Street", shipment(token).getAsJsonObject("address").get("line1").asString)
    }

    @Test
    fun footersContactLinkSendsATicketAboutTheOrder() {
        TestApp.startPicasso()
        Orders.signInWithOrder(backend, "order-help@example.com")
        val details = openOrderFromTab()
        // The order number is the text right after the "Order no. " label.
        val number = Orders.textsWith(details, "Order no. ").let { it[it.indexOf("Order no. ") + 1] }
        Orders.tapLink(details, "Contact support")
        // The reasons arrive after the sheet opens, so the test waits until the reason field's
        // adapter is not empty.
        until("the contact form's reasons") {
            details.supportFragmentManager.fragments.filterIsInstance<ContactUsBottomSheet>().singleOrNull()?.view
                ?.findViewById<AutoCompleteTextView>(R.id.contact_form_input_reason)?.adapter?.isEmpty == false
        }
        val form = details.supportFragmentManager.fragments.filterIsInstance<ContactUsBottomSheet>().single().requireView()
        val reason = form.findViewById<AutoCompleteTextView>(R.id.contact_form_input_reason)
        // The listener is called directly with position 0 and null parent and view. This works
        // only if the listener uses just the position.
        reason.onItemClickListener.onItemClick(null, null, 0, 0) // the first reason, as the dropdown picks it
        form.findViewById<EditText>(R.id.contact_form_input_message).setText("Wrong house number")
        idle()
        TestApp.tap(form.findViewById(R.id.contact_form_send_button))
        until("the ticket at the backend") {
            // This is the same authorization header as HelpCentreTest's constant, written inline
            // here.
            backend.call("GET", "/api/v2/tickets?email=order-help@example.com", "Basic dGVzdDpY", null).body.getAsJsonArray("value").size() > 0
        }
        // single() requires exactly one ticket for this test's email.
        val ticket = backend.call("GET", "/api/v2/tickets?email=order-help@example.com", "Basic dGVzdDpY", null).body.getAsJsonArray("value").single().asJsonObject
        assertEquals("Wrong house number", ticket.get("description").asString)
        // The ticket's order number must equal the number shown on the details screen. That number
        // was never typed into the form.
        assertEquals(number, ticket.getAsJsonObject("custom_fields").get("cf_order_number").asString)
    }
}
