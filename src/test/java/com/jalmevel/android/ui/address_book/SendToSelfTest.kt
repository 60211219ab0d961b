/*
 * Checks, under Robolectric against a local backend, that choosing the user's own home address as
 * a greeting card's recipient asks how many cards to send to themself, caps the count at 50, and
 * that the chosen count reaches the card stored on the device. The test opens the product flow for
 * the "GC" handle, waits for its editor, and then launches the address book through the flow's own
 * launcher. After the send-to-self sheet is answered, the book's result is handed back to the flow
 * with the shadow's receiveResult. The outcome is read straight from the device's greeting_cards
 * table, keyed by the home address's local uuid.
 */
package com.jalmevel.android.ui.address_book

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog
import com.jalmevel.android.ui.member_tab.Members
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Picking the recipients of a greeting card, the user's own (home) address asks how many cards to send to themself; the flow gets them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendToSelfTest {

    /**
     * A backend shared by the class, started before its first test and stopped after its last.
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

    /** The database outlives each test's application: a user's book and cards start empty. */
    @After
    fun forgetAddresses() = Thread {
        // Both tables are emptied, since this test leaves a card as well as an address.
        AppDatabase.getInstance(app).openHelper.writableDatabase.apply { execSQL("DELETE FROM addresses"); execSQL("DELETE FROM greeting_cards") }
    }.run { start(); join() }

    @Test
    fun homeAddressPickedForAGreetingCardSendsThreeCardsToSelf() {
        signIn(backend, "sts@example.com")
        val token = backend.call("POST", "/user/login", null, """{"email":"sts@example.com","password":"secret1"}""").body.get("token").asString
        // /user/address sets the user's own address, unlike the /address calls that create
        // contacts.
        backend.call("POST", "/user/address", token, """{"firstName":"Ada","lastName":"Lovelace","line1":"2 Home Road","town":"London","postCode":"N1 1AA","countryId":1}""")
        Members.syncAtStart()
        TestApp.startPicasso()
        ClickGuard.reset()
        val card = Robolectric.buildActivity(ProductFlowActivity::class.java, Intent(app, ProductFlowActivity::class.java)
            .putExtra(ProductFlowActivity.PRODUCT_HANDLE, "GC").putExtra(ProductFlowActivity.PRODUCT_GROUP_HANDLE, "GC")).setup()
        val flow = card.get()
        // The flow counts as ready once its main fragment has a shown editor and its next button
        // has text; until then the fragment, its view or its editor may be null.
        until("the card's editor, and the flow's button on its order") {
            Members.fragments(flow).filterIsInstance<ProductFlowMainFragment>().singleOrNull()?.takeIf { it.view != null }?.let { main ->
                main.currentEditorFragment?.view != null && main.requireView().findViewById<TextView>(R.id.button_next).text.isNotEmpty()
            } == true
        }
        // the recipients step, as the flow's coordinator opens it (FeatureNavigation.startAddressBook with the main screen's launcher)
        val main = Members.fragments(flow).filterIsInstance<ProductFlowMainFragment>().single()
        // blockingFirst waits for the repository's first product for the handle, and the book's
        // options are built from it.
        val product = app.productRepository.getProductByHandleOnce("GC").blockingFirst()
        main.startAddressListActivity.launch(Intent(flow, AddressListActivity::class.java)
            .putExtra("address_book_options", AddressBookOptions.flowAddressBookOptions(product)))
        // The shadow records the launch, and its intent is used to build the book.
        val request = shadowOf(flow).nextStartedActivityForResult.intent
        val book = Robolectric.buildActivity(AddressListActivity::class.java, request).setup().get()
        TestApp.tap(Recipients.row(book, "Ada"))
        until("the send-to-self sheet") { Members.fragments(book).any { it is SendToSelfBottomSheetDialog && it.view != null } }
        val sheet = Members.fragments(book).filterIsInstance<SendToSelfBottomSheetDialog>().single()
        val count = sheet.requireView().findViewById<EditText>(R.id.cards_count_edittext)
        // 75 is over the cap, so the field is expected to be rewritten to 50 at once.
        count.setText("75")
        assertEquals("50", count.text.toString()) // at most 50 cards
        count.setText("3")
        TestApp.tap(sheet.requireView().findViewById(R.id.button_done))
        until("the sheet closed") { Members.fragments(book).none { it is SendToSelfBottomSheetDialog } }
        // With the sheet closed, the send button finishes the book with its answer.
        TestApp.tap(book.findViewById(R.id.floating_action_button_send_address_book))
        until("the book's answer") { book.isFinishing }
        // the book's answer goes back to the product flow, which puts a card for the home address on the order
        shadowOf(flow).receiveResult(request, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        val db = AppDatabase.getInstance(app).openHelper.readableDatabase
        // The home address's local uuid, which the card row refers to; getString throws if no row
        // for Ada exists.
        val home = db.query("SELECT uuid FROM addresses WHERE first_name = ?", arrayOf("Ada")).use { it.moveToFirst(); it.getString(0) }
        // Polls until the flow has stored a card for that address.
        until("the home address's card on the order") { db.query("SELECT 1 FROM greeting_cards WHERE address_uuid = ?", arrayOf(home)).use { it.moveToFirst() } }
        // The stored quantity must be the 3 typed after the cap was checked, not the 50.
        assertEquals(3, db.query("SELECT quantity FROM greeting_cards WHERE address_uuid = ?", arrayOf(home)).use { it.moveToFirst(); it.getInt(0) })
        card.pause().stop().destroy() // the user leaves the card: its loading must not answer in the next test's start
    }
}
