package com.jalmevel.android.ui.rating

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The rating sheet the main screen shows once the user has a completed order, and the feedback it sends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatingTest {

    companion object {
        private lateinit var backend: BackendServer
        private const val FRESHDESK = "Basic dGVzdDpY" // Freshdesk takes an API key as basic auth

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** A completed order as the app records it once the server has taken it (a server uuid). */
    private val order = OrderEntity(uuid = "rating-order", serverUuid = "rating-order-at-server", type = "PC")

    @After
    fun forgetTheOrder() {
        offMain { AppDatabase.getInstance(app).ordersDao().deleteOrderByUuid(order.uuid).blockingGet() } // the database outlives the test
    }

    /** Room refuses the main thread. */
    private fun offMain(work: () -> Unit) = Thread { work() }.apply { start(); join() }

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun ratingSheet(main: MainActivity) = main.supportFragmentManager.findFragmentByTag(RatingBottomSheetDialog.TAG) as RatingBottomSheetDialog?

    /** The sheet, once the main screen has found the completed order. */
    private fun shownSheet(main: MainActivity) = ratingSheet(main.also { until("the rating sheet") { ratingSheet(it) != null } })

    /** No sheet: one that does not come gives no signal, so the main screen has a fixed time to show it. */
    private fun noSheet(main: MainActivity) = ratingSheet(main.also { idle(10) })

    @Test
    fun afterAnOrderTheSheetAsksForARatingAndSendsTheFeedback() {
        signIn(backend, "rating@example.com")
        offMain { AppDatabase.getInstance(app).ordersDao().insert(order) }
        val sheet = shownSheet(startMain())!!
        val host = sheet.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val selection = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(listOf("Are you enjoying Jalmevel?", "Not really", "Yes!"),
            listOf(R.id.textview_title, R.id.textview_negative, R.id.textview_positive).map { selection.findViewById<TextView>(it).text.toString() })
        tap(selection.findViewById(R.id.imageview_negative))
        assertEquals(R.id.ratingFeedbackFragment, host.navController.currentDestination?.id)
        val feedback = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val send = feedback.findViewById<TextView>(R.id.button_send)
        assertEquals("Send", send.text.toString())
        assertFalse(send.isEnabled)
        feedback.findViewById<EditText>(R.id.feedback_message).setText("More birthday cards please")
        assertTrue(send.isEnabled)
        tap(send)
        until("the feedback sent") { !sheet.isAdded } // the sheet closes once the server has taken it
        val ticket = backend.call("GET", "/api/v2/tickets?email=rating@example.com", FRESHDESK, null).body.getAsJsonArray("value").single().asJsonObject
        assertEquals("ratingFeedbackEmail", ticket.get("subject").asString)
        assertEquals("More birthday cards please", ticket.get("description").asString)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theSheetWaitsForAnOrderAndThenForNinetyDays() {
        signIn(backend, "rating-again@example.com")
        assertNull(noSheet(startMain())) // no completed order yet
        offMain { AppDatabase.getInstance(app).ordersDao().insert(order) }
        assertTrue(shownSheet(startMain()) != null)
        assertNull(noSheet(startMain())) // shown moments ago
    }
}
