/*
 * Tests the help centre against a local backend server that also answers the help-desk API paths
 * these tests query. openHelpCentre signs a user in, opens the main screen, clicks its info menu
 * item, and builds the help activity from the intent that click started. It then waits until the
 * folder list has rows. Expected values come from the backend directly, and the tests compare them
 * with what the screen shows. rows() binds every adapter item for text checks, while row() scrolls
 * a real row into view for taps. chooseReason drives the contact form's reason dropdown, which the
 * three tests share.
 */
package com.jalmevel.android.ui.help_centre

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.Dropdowns
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet
import com.jalmevel.android.ui.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The help centre that the main toolbar's info button opens (Freshdesk folders, articles, search) and its contact form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpCentreTest {

    companion object {
        private lateinit var backend: BackendServer
        /**
         * Every direct help-desk call in this class sends this header as is.
         */
        private const val FRESHDESK = "Basic dGVzdDpY" // Freshdesk takes an API key as basic auth

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * This field is reassigned on each openHelpCentre call. Reading it before the first call
     * throws, because it is lateinit.
     */
    private lateinit var main: MainActivity

    private fun openHelpCentre(email: String): HelpCentreActivity {
        // Signing in comes before MainActivity is built, so main starts with a signed-in user.
        // This email is the one later expected in the contact form.
        signIn(backend, email)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets main finish starting before its menu item is clicked.
        idle()
        shadowOf(main).clickMenuItem(R.id.info)
        val started = nextStarted(main)!!
        assertEquals(HelpCentreActivity::class.java.name, started.component!!.className)
        // The wait needs the list both shown and holding at least one folder. Only then can the
        // tests compare names.
        return Robolectric.buildActivity(HelpCentreActivity::class.java, started).setup().get().also { help ->
            until("the help centre's folders") { help.findViewById<RecyclerView>(R.id.sections_list).let { it.isShown && it.adapter!!.itemCount > 0 } }
        }
    }

    /** The list's rows, each bound as the list binds it (rows may be taller than the screen, so few are laid out at once). */
    private fun RecyclerView.rows(): List<View> {
        // The adapter's holder type is not known here, so the cast is unchecked. createViewHolder
        // and bindViewHolder need one matching type.
        @Suppress("UNCHECKED_CAST") val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A new holder is created and bound for each position, apart from the list's own layout,
        // so rows off screen are included too. These views are never attached, so only their
        // contents are meaningful, not their positions or visibility.
        return (0 until rows.itemCount).map { rows.createViewHolder(this, rows.getItemViewType(it)).also { row -> rows.bindViewHolder(row, it) }.itemView }
    }

    /** The list's row at [position], scrolled into view as a user scrolls to it. */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idle(2)
        // The !! fails if the row is still not laid out after the scroll and idle.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads view [id]'s text from every bound row, in adapter order. An empty adapter gives an
     * empty list.
     */
    private fun texts(list: RecyclerView, id: Int) = list.rows().map { it.findViewById<TextView>(id).text.toString() }

    private fun contactForm(help: HelpCentreActivity): View {
        // single() fails unless exactly one contact sheet is attached to the activity.
        val sheet = help.supportFragmentManager.fragments.filterIsInstance<ContactUsBottomSheet>().single()
        return sheet.requireView()
    }

    /** Opens the reasons' list by the field's arrow and taps [subject] in it. */
    private fun chooseReason(form: View, subject: String) {
        val reason = form.findViewById<AutoCompleteTextView>(R.id.contact_form_input_reason)
        // The tap targets the reason layout's end icon, the dropdown arrow, and not the text field
        // itself.
        tap(form.findViewById<View>(R.id.contact_form_reason).findViewById(com.google.android.material.R.id.text_input_end_icon))
        // The subject's adapter index is found by equality. single() fails if the subject is
        // missing or listed twice. That index is the row tapped in the shown popup, so the popup
        // must list items in adapter order.
        Dropdowns.tapRow(Dropdowns.shownList(), (0 until reason.adapter.count).single { reason.adapter.getItem(it) == subject })
        assertEquals(subject, reason.text.toString())
    }

    @Test
    fun foldersOpenToArticlesAndContactUsSendsATicket() {
        val help = openHelpCentre("help@example.com")
        // The response wraps the folder array under "value". The category id is the one the app's
        // list is compared against.
        val folders = backend.call("GET", "/api/v2/solutions/categories/103000072335/folders", FRESHDESK, null).body.getAsJsonArray("value")
        val sections = help.findViewById<RecyclerView>(R.id.sections_list)
        // The names are compared as ordered lists, so the app must keep the backend's folder
        // order.
        assertEquals(folders.map { it.asJsonObject.get("name").asString }, texts(sections, R.id.section_name))

        tap(sections.row(0).findViewById(R.id.section_header))
        // Row 0 is fetched again on each poll. The ?: 0 covers a nested list whose adapter is not
        // set yet.
        until("the folder's articles") { (sections.row(0).findViewById<RecyclerView>(R.id.articles_list).adapter?.itemCount ?: 0) > 0 }
        // Fetches the articles of the first folder, by its numeric id, to compare with the
        // expanded row.
        val articles = backend.call("GET", "/api/v2/solutions/folders/${folders[0].asJsonObject.get("id").asLong}/articles", FRESHDESK, null)
            .body.getAsJsonArray("value")
        val articleRows = sections.row(0).findViewById<RecyclerView>(R.id.articles_list)
        assertEquals(articles.map { it.asJsonObject.get("title").asString }, texts(articleRows, R.id.article_name))
        // Tapping the first article must move the activity's nav host to the article fragment, and
        // show that article's title.
        tap(articleRows.row(0))
        assertEquals(R.id.helpCentreArticleFragment, Navigation.findNavController(help, R.id.navigation_fragment).currentDestination?.id)
        assertEquals(articles[0].asJsonObject.get("title").asString, help.findViewById<TextView>(R.id.article_title).text.toString())

        tap(help.findViewById(R.id.contact_us_button))
        val form = contactForm(help)
        // The email field is filled from the signed-in account, not typed by the test.
        assertEquals("help@example.com", form.findViewById<EditText>(R.id.contact_form_input_email).text.toString())
        val send = form.findViewById<View>(R.id.contact_form_send_button)
        chooseReason(form, "Trouble logging in")
        assertFalse(send.isEnabled) // a reason alone is not enough
        val message = form.findViewById<EditText>(R.id.contact_form_input_message)
        message.setText("I can't sign in")
        // Each idle runs pending work, so the button state is read only after the form has reacted
        // to the new text.
        idle()
        assertTrue(send.isEnabled)
        message.setText("") // a message cleared after the reason was picked
        idle()
        assertFalse(send.isEnabled)
        message.setText("I can't sign in on my tablet")
        idle()
        tap(send)
        // The sent page lives in the sheet's own nav host, which belongs to its child fragment
        // manager and not to the activity's.
        val host = help.supportFragmentManager.fragments.filterIsInstance<ContactUsBottomSheet>().single()
            .childFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        until("the page that says the message was sent") { host.navController.currentDestination?.id == R.id.contactUsSuccessFragment }
        // single() requires exactly one ticket for this email. Each test signs in with its own
        // email on the shared backend.
        val ticket = backend.call("GET", "/api/v2/tickets?email=help@example.com", FRESHDESK, null).body.getAsJsonArray("value").single().asJsonObject
        assertEquals("Trouble logging in", ticket.get("subject").asString)
        assertEquals("I can't sign in on my tablet", ticket.get("description").asString)
        // Neither the name nor the member flag was typed into the form, so the ticket must take
        // them from the signed-in account.
        assertEquals("Ada Lovelace", ticket.get("name").asString)
        assertEquals("Non-member", ticket.getAsJsonObject("custom_fields").get("cf_member").asString)
        assertEquals(R.id.contactUsSuccessFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aReasonsSuggestionTakesTheUserBackToTheMainScreensPlace() {
        val help = openHelpCentre("help-suggestion@example.com")
        // This test opens the form from the help home page's contact button, not from an article.
        tap(help.findViewById(R.id.help_centre_contact_us))
        val form = contactForm(help)
        val suggestion = form.findViewById<TextView>(R.id.contact_form_reason_suggestion)
        chooseReason(form, "Trouble logging in")
        // The suggestion's visibility follows the chosen reason. Choosing again, on the next line,
        // must switch it on.
        assertEquals(View.GONE, suggestion.visibility) // this reason has no suggestion
        chooseReason(form, "Where is my order")
        assertEquals(View.VISIBLE, suggestion.visibility)
        tap(suggestion)
        // Tapping the suggestion finishes the help activity. Its result intent carries the
        // destination in the should_go_to extra.
        assertTrue(help.isFinishing)
        assertEquals("tn://orders", shadowOf(help).resultIntent.getStringExtra("should_go_to"))
    }

    @Test
    fun searchShowsMatchingArticlesOrSaysThereAreNone() {
        val help = openHelpCentre("help-search@example.com")
        ClickGuard.reset()
        // The home page is the single child fragment of the activity's navigation host.
        val home = help.supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.fragments.single()
        tap(home.requireView().findViewById(R.id.search_button)) // the search view in the toolbar has a button of that name too
        val search = help.findViewById<androidx.appcompat.widget.SearchView>(R.id.article_search)
        // The search term is the longest word in the first article title of the first folder.
        // maxBy keeps the first word among equal lengths; for example, "How to reset your
        // password" gives "password".
        val term = backend.call("GET", "/api/v2/solutions/categories/103000072335/folders", FRESHDESK, null).body.getAsJsonArray("value")
            .let { backend.call("GET", "/api/v2/solutions/folders/${it[0].asJsonObject.get("id").asLong}/articles", FRESHDESK, null).body.getAsJsonArray("value") }
            .get(0).asJsonObject.get("title").asString.split(" ").maxBy { it.length }
        // Passing true submits the query, which runs the search.
        search.setQuery(term, true)
        val sections = help.findViewById<RecyclerView>(R.id.sections_list)
        // The results replace the folders with one section titled "Search".
        until("the articles found") { sections.isShown && texts(sections, R.id.section_name) == listOf("Search") }
        val found = sections.rows().single().findViewById<RecyclerView>(R.id.articles_list)
        assertTrue(texts(found, R.id.article_name).all { it.contains(term, ignoreCase = true) })
        // This check is needed because all() on the line above is true for an empty list.
        assertTrue(texts(found, R.id.article_name).isNotEmpty())
        // No article is expected to contain this query. The error text must show, and the list
        // must be hidden.
        search.setQuery("zzqxv", true)
        until("the message that nothing was found") { help.findViewById<View>(R.id.error_message_tv).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, help.findViewById<View>(R.id.error_message_tv).visibility)
        assertEquals(View.GONE, sections.visibility)
    }
}
