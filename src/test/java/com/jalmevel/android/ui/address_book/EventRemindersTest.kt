/*
 * Drives the app under Robolectric against a local backend to check that reminder dates picked for
 * a contact are saved to the backend, whether picked on the contact's profile or in the address
 * form's reminders sheet, and that a new contact's birthday also shows on its profile. Each test
 * signs in a user, creates or enters the contact, then walks the screens as a user would. Rows are
 * reached through row or boundRow, sheets through fragment lookups polled with until, and the date
 * picker's wheels through set values or the synthetic drags of turnBack. Results are read back
 * through backendEvents, which needs the user to have exactly one address. The backend lives for
 * the whole class, while the device's addresses table is emptied after each test.
 */
package com.jalmevel.android.ui.address_book

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.bottom_sheet_options.BottomSheetOptionsPopup
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateAnniversary
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateBirthday
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity
import com.jalmevel.android.ui.address_book.user_profiles.main.ui.UserProfileFragment
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.member_tab.Members
import com.jalmevel.android.utils.CarouselDatePicker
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
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** A contact's birthday, then their anniversary, set from their profile's reminders are saved on the address and reach the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventRemindersTest {

    /**
     * One backend serves every test of the class, started before the first and stopped after the
     * last; each test signs in under a different email, and backendEvents needs each user to have
     * exactly one contact.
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
     * Empties the device's addresses after every test, running the delete on a new thread and
     * joining it so it has finished before the next test begins.
     */
    @After
    fun forgetAddresses() =
        Thread { AppDatabase.getInstance(app).openHelper.writableDatabase.execSQL("DELETE FROM addresses") }.run { start(); join() }

    /**
     * Collects [view] and every descendant that is an instance of [type], depth first with a
     * parent before its children; a view that is not a ViewGroup adds only itself, and only if it
     * matches.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> = (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    /** A row of the list, bound as the list binds it when it scrolls in. */
    private fun boundRow(list: RecyclerView, position: Int): View = list.adapter!!.let { a ->
        a.createViewHolder(list, a.getItemViewType(position)).apply { a.bindViewHolder(this, position) }.itemView
    }

    /** The list's row at [position], scrolled into view as a user scrolls to it. */
    private fun row(list: RecyclerView, position: Int): View {
        // scrollToPosition only requests a layout, and the idle lets it run;
        // findViewHolderForAdapterPosition with !! throws if the row is still not laid out.
        list.scrollToPosition(position)
        idle(2)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger on the wheel's top row drags it down by [rows] of its three rows, as a user turns it back; the wheel's middle must lie in its window. */
    private fun turnBack(wheel: View, rows: Int) {
        // The wheel's top-left corner in window coordinates, from which every touch point below is
        // built.
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        // Touches go through the root view, so this throws IllegalStateException when the wheel's
        // middle lies below the root view's height.
        check(at[1] + wheel.height / 2 < wheel.rootView.height) { "outside the window: $wheel at ${at[1]}" }
        // Each of the three rows spans two sixths of the height, so for rows = 2 the points are 1,
        // 2, 6 and 6 sixths down, a drag of four sixths or two rows; rows = -1 gives 1, 2, 0 and
        // 0, a drag up of one row.
        val sixths = listOf(1, 2, 2 + 2 * rows, 2 + 2 * rows) // down on the top row, a move that starts the drag, the wheel turned, up
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
            // All four events share one down time, are stamped 500 ms apart, and sit at the
            // wheel's horizontal middle; the last argument is a meta state of 0.
            wheel.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500L, action, at[0] + wheel.width / 2f, at[1] + sixths[i] * wheel.height / 6f, 0))
        // Runs queued work so the drag's effect is applied before the caller reads the wheel.
        idle()
    }

    /** Opens the contacts tab after the start's sync, and the profile of the contact named [name]. */
    private fun openProfile(name: String): UserProfileActivity {
        Members.syncAtStart()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        tap(main.findViewById(R.id.contactsFragment))
        val contacts = main.findViewById<RecyclerView>(R.id.recyclerview_addresses)
        // Polls until some position's freshly bound row has a text containing [name]; boundRow
        // reads every position without scrolling, since a RecyclerView only holds holders for the
        // rows it has laid out.
        until("$name in the contacts") { (0 until (contacts.adapter?.itemCount ?: 0)).any { Members.texts(boundRow(contacts, it)).any { t -> name in t } } }
        // The same search picks the first matching position, and only then is the real row
        // scrolled in and tapped.
        tap(row(contacts, (0 until contacts.adapter!!.itemCount).first { Members.texts(boundRow(contacts, it)).any { t -> name in t } }))
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below can still
        // take it.
        until("the contact's profile") { shadowOf(main).peekNextStartedActivity() != null }
        // The profile is returned only after its events list holds a Birthday entry, which callers
        // then find by index.
        return Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { profile ->
            until("the profile's reminders") {
                // singleOrNull and the safe calls keep the poll going while the fragment or its
                // view is not there yet, instead of throwing.
                Members.fragments(profile).filterIsInstance<UserProfileFragment>().singleOrNull()?.view?.let { page ->
                    views(page, RecyclerView::class.java).any { (it.adapter as? UserProfileFragment.UserProfileEventsAdapter)?.currentList?.any { e -> e.type == Events.EventType.Birthday } == true }
                } == true
            }
        }
    }

    /** Types into a field as a user does: scrolled into view, and one that takes focus. */
    private fun type(field: EditText, text: String) = field.run {
        // Asks the parents to bring the field's whole rectangle on screen at once, then idles so
        // the scroll applies before focus is requested.
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        idle(1)
        // check throws IllegalStateException when the field does not take focus, so the text is
        // never set on a field a user could not reach.
        check(requestFocus()) { "takes no focus: $this" }
        setText(text)
    }

    /** The "X's reminders" sheet that [form] shows, once it has [rows] rows. */
    private fun remindersSheet(form: AddressFormActivity, rows: Int): View {
        // Waits for an EventRemindersList that is resumed and whose list holds exactly [rows]
        // items; a sheet with another count keeps the poll going.
        until("the reminders sheet with $rows rows") {
            Members.fragments(form).any { it is EventRemindersList && it.isResumed && it.view?.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount == rows }
        }
        // single throws if the form holds more than one such fragment.
        return Members.fragments(form).filterIsInstance<EventRemindersList>().single().requireView()
    }

    /** The sheet's ADD REMINDER, which a user sees whole below the rows before tapping it. */
    private fun tapAddReminder(sheet: View) {
        val cta = sheet.findViewById<View>(R.id.button_cta)
        // The part of the button visible on screen, in global coordinates.
        val shown = Rect().also { cta.getGlobalVisibleRect(it) }
        // Passes only when the button is at least its minimum height and none of it is clipped; a
        // button pushed partly off screen gives a visible rectangle shorter than its height.
        assertTrue("ADD REMINDER shows $shown of its ${cta.height} px", cta.height >= cta.minimumHeight && shown.height() == cta.height)
        tap(cta)
    }

    /** The backend's events of the user's one contact. */
    private fun backendEvents(token: String) = backend.call("GET", "/address", token, null).body.getAsJsonArray("addresses").single().asJsonObject
        .getAsJsonArray("recipientEvents")?.map { it.asJsonObject }.orEmpty()

    /**
     * The birthday is saved and checked at the backend before the anniversary is entered, so the
     * second save is seen to add an event, giving two.
     */
    @Test
    fun birthdayAndAnniversarySetOnTheProfileReachTheBackend() {
        signIn(backend, "reminders@example.com")
        // The login's token is what the direct backend calls in this method send.
        val token = backend.call("POST", "/user/login", null, """{"email":"reminders@example.com","password":"secret1"}""").body.get("token").asString
        // The contact is created at the backend only; the app gets it through the sync that
        // openProfile starts with.
        backend.call("POST", "/address", token, """{"firstName":"Alan","line1":"1 The Mall","town":"London","postCode":"SW1A 1AA","countryId":1,"type":"recipient"}""")
        val profile = openProfile("Alan")
        val page = Members.fragments(profile).filterIsInstance<UserProfileFragment>().single().requireView()
        val reminders = views(page, RecyclerView::class.java).single { it.adapter is UserProfileFragment.UserProfileEventsAdapter }
        val adapter = reminders.adapter as UserProfileFragment.UserProfileEventsAdapter
        ClickGuard.reset()
        // indexOfFirst would give -1 without a Birthday entry, but openProfile has already waited
        // for one.
        tap(row(reminders, adapter.currentList.indexOfFirst { it.type == Events.EventType.Birthday }))
        until("the birthday sheet") { Members.fragments(profile).any { it is EventRemindersCreateBirthday && it.view != null } }
        val sheet = Members.fragments(profile).filterIsInstance<EventRemindersCreateBirthday>().single().requireView()
        tap(sheet.findViewById(R.id.add_event))
        ClickGuard.reset()
        (ShadowDialog.getLatestDialog() as CarouselDatePicker).binding.apply {
            // The wheels are set directly, not dragged; Calendar months count from 0, so December
            // is 11.
            date.value = 10
            month.value = Calendar.DECEMBER
            tap(buttonCta)
        }
        assertTrue(sheet.findViewById<View>(R.id.button_save).isEnabled) // a date is picked
        tap(sheet.findViewById(R.id.button_save))
        var events = emptyList<com.google.gson.JsonObject>()
        // Polls until the contact has an event, keeping the last read for the checks below.
        until("the birthday at the backend") {
            events = backendEvents(token)
            events.isNotEmpty()
        }
        // startDate is in seconds; times 1000 gives milliseconds, read in the default time zone.
        val date = Calendar.getInstance().apply { timeInMillis = events.single().get("startDate").asLong * 1000 }
        // 10 11 is the 10th of December, with the month counted from 0.
        assertEquals("birthday 10 11", "${events.single().get("type").asString} ${date[Calendar.DAY_OF_MONTH]} ${date[Calendar.MONTH]}")

        // Waits until no birthday sheet is left before the profile's list is used again.
        until("the birthday sheet closed") { Members.fragments(profile).none { it is EventRemindersCreateBirthday } }
        // The index is looked up again in the adapter's current list, after the birthday's save.
        val anniversary = row(reminders, adapter.currentList.indexOfFirst { it.type == Events.EventType.Anniversary })
        assertTrue(Members.texts(anniversary).contains("Add anniversary"))
        tap(anniversary)
        until("the anniversary sheet") { Members.fragments(profile).any { it is EventRemindersCreateAnniversary && it.view != null } }
        val anniversarySheet = Members.fragments(profile).filterIsInstance<EventRemindersCreateAnniversary>().single().requireView()
        tap(anniversarySheet.findViewById(R.id.add_event))
        (ShadowDialog.getLatestDialog() as CarouselDatePicker).binding.apply {
            turnBack(year, 2) // from no year to last year
            // this. is needed here, since the local Calendar date declared above would otherwise
            // be taken instead of the binding's date wheel; May is month 4.
            this.date.value = 3
            month.value = Calendar.MAY
            tap(buttonCta)
        }
        tap(anniversarySheet.findViewById(R.id.button_save))
        until("the anniversary at the backend") {
            events = backendEvents(token)
            events.size == 2
        }
        // Maps each type to its day and month, counted as above; associate keeps the last entry if
        // two events share a type.
        val saved = events.associate { e -> e.get("type").asString to Calendar.getInstance().apply { timeInMillis = e.get("startDate").asLong * 1000 }.let { "${it[Calendar.DAY_OF_MONTH]} ${it[Calendar.MONTH]}" } }
        // 3 4 is the 3rd of May, with the month counted from 0.
        assertEquals(mapOf("birthday" to "10 11", "anniversary" to "3 4"), saved)
        // The two-row turn back on the year wheel must land on the year before the current one.
        assertEquals(Calendar.getInstance()[Calendar.YEAR] - 1, Calendar.getInstance().apply { timeInMillis = events.single { it.get("type").asString == "anniversary" }.get("startDate").asLong * 1000 }[Calendar.YEAR])
    }

    /** Mend of CarouselDatePicker: February of 1900, a century year that is not a leap year, offers no 29th on the birthday's day wheel. */
    @Test
    fun februaryOf1900OffersNo29th() {
        signIn(backend, "reminders-1900@example.com")
        val token = backend.call("POST", "/user/login", null, """{"email":"reminders-1900@example.com","password":"secret1"}""").body.get("token").asString
        backend.call("POST", "/address", token, """{"firstName":"Alan","line1":"1 The Mall","town":"London","postCode":"SW1A 1AA","countryId":1,"type":"recipient"}""")
        val profile = openProfile("Alan")
        val page = Members.fragments(profile).filterIsInstance<UserProfileFragment>().single().requireView()
        val reminders = views(page, RecyclerView::class.java).single { it.adapter is UserProfileFragment.UserProfileEventsAdapter }
        tap(row(reminders, (reminders.adapter as UserProfileFragment.UserProfileEventsAdapter).currentList.indexOfFirst { it.type == Events.EventType.Birthday }))
        until("the birthday sheet") { Members.fragments(profile).any { it is EventRemindersCreateBirthday && it.view != null } }
        tap(Members.fragments(profile).filterIsInstance<EventRemindersCreateBirthday>().single().requireView().findViewById(R.id.add_event))
        (ShadowDialog.getLatestDialog() as CarouselDatePicker).binding.apply {
            // Each turnBack moves the wheel two rows, so size / 2 turns move it back as many rows
            // as it has values; with 12 values, 6 turns move it 12 rows.
            repeat(year.displayedValues.size / 2) { turnBack(year, 2) } // from no year back to the first, 1900
            // At most 11 one-row steps reach February from any month; once it is there, the if
            // skips the remaining turns.
            repeat(11) { if (month.value != Calendar.FEBRUARY) turnBack(month, if (month.value > Calendar.FEBRUARY) 1 else -1) } // -1 drags it up a row
            // date.maxValue is the last day the day wheel offers; 1900 is divisible by 100 but not
            // by 400, so its February has 28 days.
            assertEquals("Feb 1900: 28", "${month.displayedValues[month.value]} ${year.displayedValues[year.value]}: ${date.maxValue}")
        }
    }

    /** The sheet that a contact's edit shows has four rows once the contact has a birthday, an anniversary and a custom event; ADD REMINDER shows whole below them, and the reminder added there reaches the backend. */
    @Test
    fun addReminderShowsBelowFourRows() {
        val token = Members.signInAsMember(backend, "reminders-rows@example.com", "plan-monthly") // one offered no trial is asked for reminders
        // The contact arrives with a birthday and a custom event; trimMargin and replace join the
        // JSON into one line.
        backend.call("POST", "/address", token, """{"firstName":"Alan","line1":"1 The Mall","town":"London","postCode":"SW1A 1AA","countryId":1,"type":"recipient",
            |"recipientEvents":[{"type":"birthday","name":"Birthday","cycle":"yearly","startDate":648000000},
            |{"type":"custom","name":"Graduation","cycle":"yearly","startDate":700000000,"nextReminderDate":1893456000}]}""".trimMargin().replace("\n", ""))
        val profile = openProfile("Alan")
        tap(profile.findViewById(R.id.tv_edit_button))
        // The edit button opens an options sheet; each of its rows is scrolled in, and the first
        // with "Edit address" is tapped.
        until("the profile's options") { Members.fragments(profile).any { it is BottomSheetOptionsPopup && it.view != null } }
        val options = Members.fragments(profile).filterIsInstance<BottomSheetOptionsPopup>().single().requireView().findViewById<RecyclerView>(R.id.rv_options)
        tap((0 until options.adapter!!.itemCount).map { row(options, it) }.first { "Edit address" in Members.texts(it) })
        // nextStarted hands over the intent that the profile started, and the form is built from
        // it.
        val form = Robolectric.buildActivity(AddressFormActivity::class.java, nextStarted(profile)).setup().get()
        Members.scrollToAndTap(form.findViewById(R.id.add_address_button))
        val list = remindersSheet(form, 4).findViewById<RecyclerView>(R.id.list) // the birthday, the anniversary to add, the custom event, a blank one
        // isAnniversary finds the row for the anniversary still to be added.
        tap(row(list, (list.adapter as EventRemindersList.EventRemindersListAdapter).currentList.indexOfFirst { it.isAnniversary() }))
        until("the anniversary page") { Members.fragments(form).any { it is EventRemindersCreateAnniversary && it.view != null } }
        val page = Members.fragments(form).filterIsInstance<EventRemindersCreateAnniversary>().single().requireView()
        tap(page.findViewById(R.id.add_event))
        (ShadowDialog.getLatestDialog() as CarouselDatePicker).binding.apply {
            // Moves the day wheel back one row; only the saving of the anniversary is checked, not
            // its date.
            turnBack(date, 1)
            tap(buttonCta)
        }
        tap(page.findViewById(R.id.button_save))
        // Back on the sheet the count is still four after the save, and ADD REMINDER must show
        // whole before it is tapped.
        tapAddReminder(remindersSheet(form, 4))
        until("the anniversary at the backend") { backendEvents(token).any { it.get("type").asString == "anniversary" } }
        // Sorted, so the order in which the backend lists the events does not matter; each type
        // must appear exactly once.
        assertEquals(listOf("anniversary", "birthday", "custom"), backendEvents(token).map { it.get("type").asString }.sorted())
    }

    /** A new contact's birthday set in the sheet that follows its save reaches the backend and shows on the contact's profile. */
    @Test
    fun newContactsBirthdayFromTheSheetReachesTheBackendAndTheProfile() {
        val token = Members.signInAsMember(backend, "reminders-new@example.com", "plan-monthly")
        Members.syncAtStart()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        tap(main.findViewById(R.id.contactsFragment))
        // The empty book shows the card for adding a contact manually, and it is tapped once it is
        // shown.
        until("the empty book's cards") { main.findViewById<View>(R.id.cardview_address_book_manually)?.isShown == true }
        // new contacts are asked for reminders once the user has seen the form: a first visit, left with back, which the system then ends
        tap(main.findViewById(R.id.cardview_address_book_manually))
        val first = Robolectric.buildActivity(AddressFormActivity::class.java, nextStarted(main)).setup()
        // Leaves the first form with back, as a user does.
        first.get().onBackPressedDispatcher.onBackPressed()
        until("the first form closed") { first.get().isFinishing }
        // Drives the rest of the first form's lifecycle so it is destroyed before the second form
        // opens.
        first.pause().stop().destroy()
        tap(main.findViewById(R.id.cardview_address_book_manually))
        // The second visit, after which the form is expected to ask for reminders.
        val form = Robolectric.buildActivity(AddressFormActivity::class.java, nextStarted(main)).setup().get().also { idle() }
        type(form.findViewById(R.id.address_form_first_name), "Grace")
        // Reveals the manual address fields that are typed into below.
        Members.scrollToAndTap(form.findViewById(R.id.enter_address_manually_button))
        type(form.findViewById(R.id.address_form_line1), "1 The Mall")
        type(form.findViewById(R.id.address_form_town), "London")
        type(form.findViewById(R.id.address_form_postcode), "SW1A 1AA")
        Members.scrollToAndTap(form.findViewById(R.id.add_address_button))
        val list = remindersSheet(form, 3).findViewById<RecyclerView>(R.id.list)
        tap(row(list, (list.adapter as EventRemindersList.EventRemindersListAdapter).currentList.indexOfFirst { it.isBirthday() }))
        until("the birthday page") { Members.fragments(form).any { it is EventRemindersCreateBirthday && it.view != null } }
        val page = Members.fragments(form).filterIsInstance<EventRemindersCreateBirthday>().single().requireView()
        tap(page.findViewById(R.id.add_event))
        // The day and month are read after the drag and before confirming, and become the expected
        // backend value; the month wheel counts from 0 like Calendar.MONTH.
        val picked = (ShadowDialog.getLatestDialog() as CarouselDatePicker).binding.run {
            turnBack(date, 1)
            "${date.value} ${month.value}".also { tap(buttonCta) }
        }
        tap(page.findViewById(R.id.button_save))
        tapAddReminder(remindersSheet(form, 3))
        // The profile is built from the intent that the form started once ADD REMINDER was tapped.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, nextStarted(form)).setup().get()
        // Polls until the profile's events list holds a birthday that isSet.
        until("the birthday on the profile") {
            Members.fragments(profile).filterIsInstance<UserProfileFragment>().singleOrNull()?.view?.let { page ->
                views(page, RecyclerView::class.java).any { (it.adapter as? UserProfileFragment.UserProfileEventsAdapter)?.currentList?.any { e -> e.isBirthday() && e.isSet() } == true }
            } == true
        }
        until("the birthday at the backend") { backendEvents(token).isNotEmpty() }
        val date = Calendar.getInstance().apply { timeInMillis = backendEvents(token).single().get("startDate").asLong * 1000 }
        // Compares against the picked day and month, so the check holds wherever the drag lands.
        assertEquals("birthday $picked", "${backendEvents(token).single().get("type").asString} ${date[Calendar.DAY_OF_MONTH]} ${date[Calendar.MONTH]}")
    }
}
