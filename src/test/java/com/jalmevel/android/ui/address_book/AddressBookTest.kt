package com.jalmevel.android.ui.address_book

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.utils.ImageCropActivity
import com.jalmevel.android.core.views.bottom_sheet_options.BottomSheetOptionsPopup
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateBirthday
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity
import com.jalmevel.android.ui.member_tab.Members
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The address book: the contacts tab, the address form and its relationship picker, a contact's profile, kept in step with the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressBookTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** The database outlives the test's application: the next user starts with an empty book. */
    @After
    fun forgetAddresses() =
        Thread { AppDatabase.getInstance(app).openHelper.writableDatabase.execSQL("DELETE FROM addresses") }.run { start(); join() }

    private fun token(email: String) =
        backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString

    private fun backendNames(email: String) =
        backend.call("GET", "/address", token(email), null).body.getAsJsonArray("addresses").map { it.asJsonObject.get("firstName").asString }

    /**
     * The app's start: the splash fetches the start-up data (the address sync among it), then the main screen opens on the contacts
     * tab, which shows [contact] and the relationship categories it fetches when it opens; or, with no contact, the empty book's cards.
     */
    private fun openContactsTab(contact: String? = null): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        until("the splash's next screen") { shadowOf(splash).nextStartedActivity != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        tap(main.findViewById(R.id.contactsFragment))
        if (contact == null) until("the empty book's cards") { main.findViewById<View>(R.id.cardview_address_book_manually)?.isShown == true }
        else until("$contact and the relationship categories on the contacts tab") {
            main.findViewById<RecyclerView>(R.id.recyclerview_addresses)?.takeIf { it.adapter != null }?.let { rows(it).any { row -> contact in row } } == true &&
                (main.findViewById<RecyclerView>(R.id.recyclerview_categories)?.adapter?.itemCount ?: 0) > 1
        }
        return main
    }

    /** The empty book's "add manually" card opens the address form. */
    private fun openForm(email: String): AddressFormActivity {
        signIn(backend, email)
        val main = openContactsTab()
        // the empty book's last words: scrolled to as a user scrolls, wholly above the bottom bar
        val subtitle = onScreen(main, R.id.textview_empty_address_book_subtitle) as TextView
        assertTrue(subtitle.text.toString(), subtitle.text.startsWith("Add the people you send cards to"))
        val bar = IntArray(2).also { main.findViewById<View>(R.id.bottom_navigation_menu_main).getLocationOnScreen(it) }[1]
        assertTrue(IntArray(2).also { subtitle.getLocationOnScreen(it) }[1] + subtitle.height <= bar)
        tap(onScreen(main, R.id.cardview_address_book_manually))
        val intent = nextStarted(main)
        assertEquals(AddressFormActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AddressFormActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun nextStarted(activity: Activity): Intent {
        until("the next screen") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** A member's contact Ada, whose row on the contacts tab opens her profile; its controller turns the screen. */
    private fun openProfile(email: String): ActivityController<UserProfileActivity> {
        Members.signInAsMember(backend, email, "plan-monthly")
        backend.call("POST", "/address", token(email),
            """{"firstName":"Ada","line1":"1 The Mall","town":"London","postCode":"SW1A 1AA","countryId":1,"type":"recipient"}""")
        return openAdasProfile("The Mall")
    }

    /** Ada's row on the contacts tab opens her profile, given once it shows her street. */
    private fun openAdasProfile(street: String): ActivityController<UserProfileActivity> {
        val main = openContactsTab("Ada")
        val list = main.findViewById<RecyclerView>(R.id.recyclerview_addresses)
        tap(row(list, rowViews(list).indexOfFirst { texts(it).any { t -> t.contains("Ada") } }))
        return Robolectric.buildActivity(UserProfileActivity::class.java, nextStarted(main)).setup().also { profile ->
            until("the contact's address on the profile") { profile.get().findViewById<TextView>(R.id.tv_address_line1)?.text?.contains(street) == true }
        }
    }

    /** The texts of every row of the list, bound as the list binds them when they scroll in. */
    private fun rows(list: RecyclerView): List<String> = rowViews(list).flatMap(::texts)

    /** The list's row at [position], scrolled into view as a user scrolls to it. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle(2)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The picker that shows names the stand-in's relationships; its "add manually" opens a sheet where the user gives a category, an avatar and the relationship's name, and saves it. */
    private fun makeRelationship(activity: FragmentActivity, name: String) {
        until("the relationship picker's relationships") {
            (Members.fragments(activity).filterIsInstance<RelationshipPickerFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.recyclerview_relationships)?.adapter?.itemCount ?: 0) > 0
        }
        val picker = Members.fragments(activity).filterIsInstance<RelationshipPickerFragment>().single().requireView()
        val relationships = rows(picker.findViewById(R.id.recyclerview_relationships))
        assertTrue(relationships.toString(), "Mum" in relationships)
        tap(picker.findViewById(R.id.button_manually))
        until("the relationship sheet's categories") {
            (Members.fragments(activity).filterIsInstance<AddRelationshipBottomSheetDialog>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.recyclerview_categories)?.adapter?.itemCount ?: 0) > 0
        }
        val sheet = Members.fragments(activity).filterIsInstance<AddRelationshipBottomSheetDialog>().single().requireView()
        tap(row(sheet.findViewById(R.id.recyclerview_categories), 0))
        tap(sheet.findViewById(R.id.cardview_relationship_male))
        sheet.findViewById<EditText>(R.id.input_relationship).setText(name)
        idle()
        tap(sheet.findViewById(R.id.button_save))
    }

    /** Scrolls the view into the window as a user scrolls to it; it must then lie wholly in the part of the screen that shows its parent. */
    private fun onScreen(activity: Activity, id: Int): View = activity.findViewById<View>(id).apply {
        idle() // the user scrolls on the screen as it stands after the last keystroke
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        idle()
        val top = IntArray(2).also { getLocationOnScreen(it) }[1]
        val shown = Rect().also { (parent as View).getGlobalVisibleRect(it) }
        check(top >= shown.top && top + height <= shown.bottom) { "off the screen: ${resources.getResourceEntryName(id)}" }
    }

    /** Types into a field as a user does: one on the screen that takes focus. */
    private fun type(activity: Activity, id: Int, text: String) = (onScreen(activity, id) as EditText).run {
        check(requestFocus()) { "takes no focus: ${resources.getResourceEntryName(id)}" }
        setText(text)
    }

    private fun rowViews(list: RecyclerView): List<View> = list.adapter!!.let { a ->
        (0 until a.itemCount).map { a.createViewHolder(list, a.getItemViewType(it)).apply { a.bindViewHolder(this, it) }.itemView }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The contacts tab lists the backend's addresses, after the send-to-self row of a user with no home address. */
    @Test
    fun contactsTabListsTheAddressesOfTheBackend() {
        signIn(backend, "book-list@example.com")
        backend.call("POST", "/address", token("book-list@example.com"),
            """{"firstName":"Grace","lastName":"Hopper","line1":"1 The Mall","town":"London","postCode":"SW1A 1AA","countryId":1,"type":"recipient"}""")
        val main = openContactsTab("Grace")
        val list = main.findViewById<RecyclerView>(R.id.recyclerview_addresses)
        assertTrue(rows(list).toString(), rows(list).any { it.contains("Grace") })
        // Grace has no birthday: her row says so, with its picture
        val grace = row(list, rowViews(list).indexOfFirst { texts(it).any { t -> "Grace" in t } })
        assertEquals("Add birthday", grace.findViewById<TextView>(R.id.textview_address_book_empty_birthday).takeIf { it.isShown }?.text.toString())
        assertEquals(emptyList<String>(), Members.blankPictures(grace))
        // a user with no home address: the send-to-self row comes first and opens the form for the user's own address
        val shown = rowViews(list).map(::texts)
        val sts = shown.indexOfFirst { "Send to yourself" in it }
        assertTrue(shown.toString(), sts >= 0 && sts < shown.indexOfFirst { it.any { text -> "Grace" in text } } && "Add your address" in shown[sts])
        tap(row(list, sts))
        val form = nextStarted(main)
        assertEquals(AddressFormActivity::class.java.name, form.component!!.className)
        assertTrue((form.getSerializableExtra(AddressFormActivity.FORM_OPTIONS) as AddressFormViewModel.AddressFormOptions).isHomeAddress)
    }

    /**
     * The new address's short form opens the full form for typing the address in; it keeps an address without a
     * postcode back; once it is given, the address reaches the backend.
     */
    @Test
    fun addedAddressReachesTheBackend() {
        val form = openForm("book-add@example.com")
        type(form, R.id.address_form_first_name, "Grace")
        tap(onScreen(form, R.id.enter_address_manually_button))
        type(form, R.id.address_form_line1, "1 The Mall")
        type(form, R.id.address_form_town, "London")
        tap(onScreen(form, R.id.add_address_button))
        assertNotNull(form.findViewById<TextInputLayout>(R.id.address_form_postcode_container).error)
        assertEquals(emptyList<String>(), backendNames("book-add@example.com"))

        type(form, R.id.address_form_postcode, "SW1A 1AA")
        tap(onScreen(form, R.id.add_address_button))
        until("the address at the backend") { backendNames("book-add@example.com").isNotEmpty() }
        assertEquals(listOf("Grace"), backendNames("book-add@example.com"))
    }

    /**
     * The new address's short form hides the postcode and shows line 1, which opens the street search (Loqate): a
     * postcode typed there is found as a container, which lists its addresses; the one picked fills the full form.
     */
    @Test
    fun streetSearchFillsTheForm() {
        val form = openForm("book-search@example.com")
        assertFalse(form.findViewById<View>(R.id.address_form_postcode).isShown)
        tap(onScreen(form, R.id.address_form_line1))
        until("the street search") { form.findViewById<View>(androidx.appcompat.R.id.search_button)?.isShown == true }
        tap(form.findViewById(androidx.appcompat.R.id.search_button))
        type(form, androidx.appcompat.R.id.search_src_text, "EH1 2NG")
        val list = form.findViewById<RecyclerView>(R.id.places_recycler_view)
        until("the postcode among the results") { list.adapter!!.itemCount > 0 }
        assertEquals("EH1 2NG", texts(row(list, 0)).first())
        tap(row(list, 0))
        until("the postcode's addresses") { rows(list).contains("Edinburgh Castle") }
        tap(row(list, rowViews(list).indexOfFirst { "Edinburgh Castle" in texts(it) }))
        until("the address on the form") { form.findViewById<TextView>(R.id.address_form_line1).text.toString() == "Edinburgh Castle" }
        assertEquals("Edinburgh", (onScreen(form, R.id.address_form_town) as TextView).text.toString())
        assertEquals("EH1 2NG", (onScreen(form, R.id.address_form_postcode) as TextView).text.toString())
    }

    /** The form's relationship row opens the picker; a relationship the user makes there shows on the form. */
    @Test
    fun relationshipMadeInThePickerShowsOnTheForm() {
        // a book with a contact: the list fetches the relationships when it opens
        signIn(backend, "book-relation@example.com")
        backend.call("POST", "/address", token("book-relation@example.com"),
            """{"firstName":"Alan","line1":"1 The Mall","town":"London","postCode":"SW1A 1AA","countryId":1,"type":"recipient"}""")
        val main = openContactsTab("Alan")
        tap(main.findViewById(R.id.floating_action_button_add_address_book))
        val form = Robolectric.buildActivity(AddressFormActivity::class.java, nextStarted(main)).setup().get()
        idle()
        val before = form.findViewById<TextView>(R.id.textview_add).text.toString()
        assertEquals(emptyList<String>(), Members.blankPictures(onScreen(form, R.id.relationship_view))) // its pictures, before a relationship
        tap(onScreen(form, R.id.relationship_view))
        makeRelationship(form, "Godmother")
        until("the relationship on the form") { form.findViewById<TextView>(R.id.textview_add)?.text?.toString().let { it != null && it != before } }
        assertTrue(form.findViewById<View>(R.id.cardview_avatar).visibility == View.VISIBLE)
        assertEquals("Godmother", form.findViewById<TextView>(R.id.textview_add).text.toString())
    }

    /**
     * A contact's row opens its profile, which shows the contact; its Edit offers to edit the relationship, the address or
     * delete the contact; a relationship made from there shows on the profile; deleting the edited contact then
     * removes it from the device and the backend.
     */
    @Test
    fun contactRowOpensItsProfile() {
        Members.signInAsMember(backend, "book-profile@example.com", "plan-monthly") // one offered no trial is asked for reminders
        backend.call("POST", "/address", token("book-profile@example.com"),
            """{"firstName":"Ada","line1":"1 The Mall","town":"London","postCode":"SW1A 1AA","countryId":1,"type":"recipient"}""")
        val main = openContactsTab("Ada")
        val list = main.findViewById<RecyclerView>(R.id.recyclerview_addresses)
        tap(row(list, rowViews(list).indexOfFirst { texts(it).any { t -> t.contains("Ada") } }))
        val intent = nextStarted(main)
        assertEquals(UserProfileActivity::class.java.name, intent.component!!.className)
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        until("the contact's name on the profile") { profile.findViewById<TextView>(R.id.tv_title)?.text?.isNotEmpty() == true }
        assertTrue(texts(profile.window.decorView).any { it.contains("Ada") })

        val before = profile.findViewById<TextView>(R.id.tv_relationship).text.toString()
        tap(profile.findViewById(R.id.tv_edit_button))
        until("the profile's options") { Members.fragments(profile).any { it is BottomSheetOptionsPopup && it.view != null } }
        val options = Members.fragments(profile).filterIsInstance<BottomSheetOptionsPopup>().single().requireView().findViewById<RecyclerView>(R.id.rv_options)
        val rows = (0 until options.adapter!!.itemCount).map { row(options, it) }
        assertEquals(listOf("Edit relationship", "Edit address", "Delete contact"), rows.flatMap(::texts))
        tap(rows.first { "Edit relationship" in texts(it) })
        makeRelationship(profile, "Godmother")
        until("the relationship on the profile") { profile.findViewById<TextView>(R.id.tv_relationship)?.text?.toString().let { it != null && it != before } }
        assertEquals("Godmother", profile.findViewById<TextView>(R.id.tv_relationship).text.toString())

        // the edited contact's Delete contact removes it from the device and the backend
        val token = token("book-profile@example.com")
        fun backendAda() = backend.call("GET", "/address", token, null).body.getAsJsonArray("addresses")[0].asJsonObject
        until("the relationship at the backend") { !backendAda().get("relationshipHandle")?.asString.isNullOrEmpty() }
        fun option(text: String) {
            tap(profile.findViewById(R.id.tv_edit_button))
            until("the profile's options") { Members.fragments(profile).any { it is BottomSheetOptionsPopup && it.isResumed } }
            val again = Members.fragments(profile).filterIsInstance<BottomSheetOptionsPopup>().single { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rv_options)
            tap((0 until again.adapter!!.itemCount).map { row(again, it) }.first { text in texts(it) })
        }
        // the edited address's save shows the contact's reminders sheet: its Birthday row opens the birthday page
        option("Edit address")
        val form = Robolectric.buildActivity(AddressFormActivity::class.java, nextStarted(profile)).setup().get()
        tap(onScreen(form, R.id.add_address_button))
        until("the reminders sheet") { Members.fragments(form).any { it is EventRemindersList && it.view != null } }
        val sheet = Members.fragments(form).filterIsInstance<EventRemindersList>().single().requireView().findViewById<RecyclerView>(R.id.list)
        tap(row(sheet, (sheet.adapter as EventRemindersList.EventRemindersListAdapter).currentList.indexOfFirst { it.isBirthday() }))
        until("the birthday page") { Members.fragments(form).any { it is EventRemindersCreateBirthday && it.view != null } }
        option("Delete contact")
        until("the delete question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        until("the profile closed") { profile.isFinishing }
        until("the contact gone at the backend") { backendNames("book-profile@example.com").isEmpty() }
        val db = AppDatabase.getInstance(profile).openHelper.readableDatabase
        assertEquals(0, db.query("SELECT 1 FROM addresses WHERE first_name = ?", arrayOf("Ada")).use { it.count })
    }

    /** The profile's options sheet, showing when the screen turns, comes back with the turned profile. */
    @Test
    fun profileOptionsShowingWhenTheScreenTurnsComeBackWithIt() {
        val controller = openProfile("book-turn-options@example.com")
        tap(controller.get().findViewById(R.id.tv_edit_button))
        until("the profile's options") { Members.fragments(controller.get()).any { it is BottomSheetOptionsPopup && it.view != null } }
        val turned = controller.recreate().get()
        until("the contact and its options on the turned profile") {
            turned.findViewById<TextView>(R.id.tv_title)?.text?.contains("Ada") == true && Members.fragments(turned).any { it is BottomSheetOptionsPopup }
        }
    }

    /** A photo that comes back to a profile turned while the avatar's picker was open is let go; the avatar then takes a picked photo to its crop screen. */
    @Test
    fun avatarPickerStillWorksAfterAPhotoComesBackToATurnedProfile() {
        val controller = openProfile("book-turn-avatar@example.com")
        val photo = Uri.fromFile(File(controller.get().filesDir, "sea.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        })
        fun pick(profile: UserProfileActivity): Intent {
            Members.scrollToAndTap(profile.findViewById(R.id.cardview_avatar))
            until("the device's photos asked for") { shadowOf(profile).peekNextStartedActivityForResult()?.intent?.action == Intent.ACTION_GET_CONTENT }
            return shadowOf(profile).nextStartedActivityForResult.intent
        }
        val asked = pick(controller.get())
        val turned = controller.recreate().get()
        until("the contact's address on the turned profile") { turned.findViewById<TextView>(R.id.tv_address_line1)?.text?.contains("The Mall") == true }
        shadowOf(turned).receiveResult(asked, Activity.RESULT_OK, Intent().setData(photo))
        idle()
        shadowOf(turned).receiveResult(pick(turned), Activity.RESULT_OK, Intent().setData(photo))
        until("the crop screen") { shadowOf(turned).peekNextStartedActivityForResult()?.intent?.component?.className == ImageCropActivity::class.java.name }
        assertEquals(photo, shadowOf(turned).nextStartedActivityForResult.intent.getParcelableExtra<Uri>("KEY_ORIGINAL_IMAGE_URI"))
    }

    /** A greeting card to the user's own address, whose send-to-self sheet is showing when the screen turns, goes on to the card when Done is tapped on the rebuilt sheet. */
    @Test
    fun greetingCardToTheHomeAddressGoesOnFromASendToSelfSheetRebuiltByATurnedScreen() {
        signIn(backend, "book-turn-sts@example.com")
        backend.call("POST", "/user/address", token("book-turn-sts@example.com"),
            """{"firstName":"Ada","lastName":"Lovelace","line1":"2 Home Road","town":"London","postCode":"N1 1AA","countryId":1}""")
        val controller = openAdasProfile("Home Road")
        val profile = controller.get()
        tap(profile.findViewById(R.id.b_send_a_card))
        until("the card options") { Members.fragments(profile).any { it is BottomSheetOptionsPopup && it.view != null } }
        val options = Members.fragments(profile).filterIsInstance<BottomSheetOptionsPopup>().single().requireView().findViewById<RecyclerView>(R.id.rv_options)
        tap((0 until options.adapter!!.itemCount).map { row(options, it) }.first { "Send a greeting card" in texts(it) })
        until("the send-to-self sheet") { Members.fragments(profile).any { it is SendToSelfBottomSheetDialog && it.view != null } }
        val turned = controller.recreate().get()
        until("the send-to-self sheet on the turned profile") { Members.fragments(turned).any { it is SendToSelfBottomSheetDialog && it.view != null } }
        tap(Members.fragments(turned).filterIsInstance<SendToSelfBottomSheetDialog>().single().requireView().findViewById(R.id.button_done))
        until("the sheet closed") { Members.fragments(turned).none { it is SendToSelfBottomSheetDialog } }
        assertEquals(ProductFlowActivity::class.java.name, shadowOf(turned).nextStartedActivity?.component?.className)
    }
}
