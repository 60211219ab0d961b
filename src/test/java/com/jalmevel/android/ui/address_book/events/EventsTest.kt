/*
 * Robolectric tests that sign a user in at a local backend, add a contact with a birthday ten days
 * ahead, let the splash's start sync that contact into the app's database, and then follow a deep
 * link through MainActivity to the screen it starts. One backend serves the whole class, and
 * ClickGuard is reset around each test. Each test runs signInWithBirthday, then openLink, then
 * tapRow. It then polls the backend's copy of the address until the tapped action shows there, so
 * the assertions check the server and not the screen.
 */
package com.jalmevel.android.ui.address_book.events

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonObject
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

/** The events calendar and the Christmas list, each opened by its deep link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsTest {

    companion object {
        /**
         * Shared by every test in the class; it is lateinit because startBackend assigns it before
         * the first test, and any use before that throws.
         */
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** The app's one debounce window outlives a test, and each test's clock starts at the same time. */
    @Before @After
    fun forgetLastClick() = ClickGuard.reset()

    /**
     * Returns the login response's token field, which later requests send; a body without a token
     * makes get() return null and the call throws.
     */
    private fun token(email: String) =
        backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString

    /** Signs in with a contact whose birthday is in ten days at the backend, and lets the app's start sync the book; gives the token and the address id. */
    private fun signInWithBirthday(email: String, firstName: String): Pair<String, String> {
        signIn(backend, email)
        val token = token(email)
        // Example: if today were the 1st, next falls on the 11th and born falls on the 11th thirty
        // years earlier, so the yearly birthday's next date is next.
        val next = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 10) }
        val born = (next.clone() as Calendar).apply { add(Calendar.YEAR, -30) }
        // Dates go to the backend in seconds (millis / 1000). trimMargin drops the "|" margins and
        // replace removes the newlines, so the body is one line of JSON. The returned addressId is
        // what the database row and events() look up.
        val address = backend.call("POST", "/address", token, """{"firstName":"$firstName","lastName":"Hopper","line1":"1 Main Street","city":"London",
            |"postCode":"N1 1AA","countryId":1,"type":"recipient","recipientEvents":[{"type":"birthday","name":"Birthday","cycle":"yearly",
            |"startDate":${born.timeInMillis / 1000},"nextReminderDate":${next.timeInMillis / 1000}}]}""".trimMargin().replace("\n", ""))
            .body.getAsJsonObject("address").get("addressId").asString
        // Starting the splash is what syncs the address book, so the contact is added at the
        // backend first.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        nextStarted(splash)
        val db = AppDatabase.getInstance(splash).openHelper.readableDatabase
        // Polls until the synced row carries the backend's address id; use closes each cursor.
        until("the contact synced to the device") { db.query("SELECT 1 FROM addresses WHERE server_uuid = ?", arrayOf(address)).use { it.moveToFirst() } }
        return token to address
    }

    /**
     * single() throws unless the backend lists this address exactly once.
     */
    private fun events(token: String, address: String): List<JsonObject> =
        backend.call("GET", "/address", token, null).body.getAsJsonArray("addresses").map { it.asJsonObject }
            .single { it.get("addressId").asString == address }.getAsJsonArray("recipientEvents").map { it.asJsonObject }

    /** Opens the main screen with the link, then the screen it starts, as started. */
    private fun <T : FragmentActivity> openLink(link: String, screen: Class<T>): Pair<Intent, View> {
        // The link arrives as a VIEW intent on MainActivity. The intent it starts must name the
        // expected screen, and only then is that screen built from the same intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val intent = nextStarted(main)!!
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        // Waits for exactly one child fragment with a view under the primary navigation fragment,
        // which is the page returned below.
        until("the screen's page") { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.singleOrNull()?.view != null }
        return intent to activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single().requireView()
    }

    /** Taps the row that shows [name] (the app's database outlives a test, so rows of earlier tests may show too). */
    private fun tapRow(screen: View, list: Int, name: String) {
        // Collects the text of every TextView under v, recursing through groups; any other view
        // gives nothing.
        fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        val rows = screen.findViewById<RecyclerView>(list)
        var shown: View? = null
        until("the row of $name") {
            // Each position is scrolled to and idled one step so its holder binds before it is
            // read. !! throws if it is still unbound, which fails this poll. The first row with a
            // text containing name wins.
            shown = (0 until (rows.adapter?.itemCount ?: 0)).asSequence().map { rows.scrollToPosition(it); idle(1); rows.findViewHolderForAdapterPosition(it)!!.itemView }
                .firstOrNull { row -> texts(row).any { name in it } }
            shown != null
        }
        tap(shown!!)
    }

    @Test
    fun remindersLinkOpensTheCalendarWhereTheBirthdayIsMarkedSent() {
        val (token, address) = signInWithBirthday("calendar@example.com", "Grace")
        val (_, calendar) = openLink("tn://reminders", EventsCalendarActivity::class.java)
        tapRow(calendar, R.id.recyclerview_events, "Grace")
        tap(calendar.findViewById(R.id.secondary_CTA)) // "mark as sent"
        // Polls because the tap reaches the backend asynchronously; the contact has one event, so
        // single() reads the birthday.
        until("the event marked sent at the backend") { events(token, address).single().get("status")?.asString == "completed" }
        assertEquals("completed", events(token, address).single().get("status").asString)
    }

    @Test
    fun christmasListLinkPutsTheTickedContactOnTheList() {
        val (token, address) = signInWithBirthday("christmas@example.com", "Alan")
        val (intent, list) = openLink("tn://christmaslist", ChristmasListActivity::class.java)
        // The default of -1 tells an absent extra from one sent as zero.
        assertEquals(0, intent.getIntExtra(ChristmasListActivity.KEY_TOTAL_CHRISTMAS_EVENTS, -1))
        tapRow(list, R.id.recyclerview_addresses, "Alan")
        tap(list.findViewById(R.id.single_CTA)) // "save"
        // The birthday was already there, so a size above one means the Christmas event arrived.
        until("the Christmas event at the backend") { events(token, address).size > 1 }
        // Sorting makes the check independent of the backend's order.
        assertEquals(listOf("birthday", "christmas"), events(token, address).map { it.get("type").asString }.sorted())
    }
}
