/*
 * Drives the payment methods screen end to end against a local backend. Each test signs a user up
 * and logs them in at the backend, saves a number of cards through setup intents, and signs the
 * app in. It then opens MainActivity's account sheet, taps its Payment methods row, and builds
 * ManagePaymentMethodsActivity from the intent that tap starts. Rows are read from the
 * RecyclerView's attached children and checked against the card ids the backend returns. The token
 * field is set by openScreen and used by addCard and backendCards, so openScreen must run first in
 * each test.
 */
package com.jalmevel.android.ui.payment

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.ui.dialogs.TNDialog
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.account.AccountBottomSheetFragment
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity
import com.stripe.android.paymentsheet.PaymentSheet
import org.junit.After
import org.junit.Before
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.modules.database.AppDatabase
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

/** The payment methods screen that the account sheet opens: list the user's cards, pick one, delete one, add one through the payment sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManagePaymentMethodsTest {

    /**
     * One backend serves every test of the class, so each test signs up its own email.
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

    /** The app's database is one per JVM: no card of another test's user is left in it, before or after. */
    @Before @After
    fun unpaidAndNoSavedCards() {
        // Clears any method a test gave the payment sheet;
        // theNewRowAddsACardOnlyWhenTheSheetSavesOne sets "card" only partway through, so each
        // test begins with none.
        PaymentSheet.setTestPaymentMethod(null)
        val cards = AppDatabase.getInstance(app).paymentMethodsDao()
        // join blocks the test until the deletes have finished, so the next screen never loads a
        // card left over from an earlier test.
        Thread { cards.deleteList(cards.getPaymentMethods().blockingGet()).blockingGet() }.apply { start(); join() } // Room refuses the main thread
    }

    /**
     * This is the backend login token of the user that openScreen signs up; because it is
     * lateinit, calling addCard or backendCards before openScreen throws.
     */
    private lateinit var token: String

    /** A card the user saved earlier, as a payment sheet saves it at the backend. */
    private fun addCard(): String {
        // The setup intent's id is the part of its client secret before "_secret_", so a secret
        // "seti_1_secret_x" gives "seti_1" in the confirm path; the confirm call sends no user
        // token, only the client secret in its body.
        val secret = backend.call("POST", "/setup-intents?type=card", token, "{}").body.get("client_secret").asString
        return backend.call("POST", "/v1/setup_intents/${secret.substringBefore("_secret_")}/confirm", null,
            """{"client_secret":"$secret","payment_method_data[type]":"card"}""").body.get("payment_method").asString
    }

    /**
     * Returns the ids of the user's cards in the backend's order; they are compared with the list
     * by count, and with a snapshot taken before a delete.
     */
    private fun backendCards() = backend.call("GET", "/payment/method", token, null).body.getAsJsonArray("paymentMethods")
        .map { it.asJsonObject.get("paymentMethodId").asString }

    /**
     * Walks the fragment tree depth-first, each fragment before its children, so a dialog fragment
     * added under another fragment's child manager is found too.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /** The rows the list shows. */
    private fun rows(screen: ManagePaymentMethodsActivity): List<View> {
        // Counts the attached child views, which are the laid-out rows, not the adapter's item
        // count.
        val list = screen.findViewById<RecyclerView>(R.id.paymentMethodsList)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }


    /** Signs in with [cards] saved cards, then opens the screen as the account sheet's "Payment methods" row does. */
    private fun openScreen(email: String, cards: Int): ManagePaymentMethodsActivity {
        backend.call("POST", "/user/signup", null, """{"email":"$email","password":"secret1","firstName":"Ada","lastName":"Lovelace"}""")
        token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        // Cards are saved at the backend before the app signs in, so the screen's first load
        // already has them; the returned ids are not kept.
        repeat(cards) { addCard() }
        signIn(backend, email)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Clicks android.R.id.home, the toolbar's home item, which opens the account sheet found
        // next by its TAG.
        shadowOf(main).clickMenuItem(android.R.id.home) // the account button
        idle()
        val sheet = main.supportFragmentManager.findFragmentByTag(AccountBottomSheetFragment.TAG)!!.requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.rcyclerview_account_actions)
        // single fails the test if no row, or more than one row, has that text.
        tap((0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.textview_account_action_text)?.text == "Payment methods" })
        // Under Robolectric the tap only records the started intent; the screen is built from that
        // intent so that its extras reach ManagePaymentMethodsActivity.
        val started = nextStarted(main)!!
        assertEquals(ManagePaymentMethodsActivity::class.java.name, started.component!!.className)
        // Waits for cards + 1 rows, the extra one being the add row: 2 cards give 3 rows, and 0
        // cards give the add row alone.
        return Robolectric.buildActivity(ManagePaymentMethodsActivity::class.java, started).setup().get()
            .also { screen -> until("the cards and the new card row") { rows(screen).size == cards + 1 } }
    }

    @Test
    fun listsTheCardsThenSelectsAndDeletesOne() {
        val screen = openScreen("manage-payments@example.com", 2)
        // Snapshot of both card ids before the delete; the last assertion checks that the
        // remaining card is one of them.
        val newest = backendCards()
        var shown = rows(screen)
        // Both saved cards show *4242 because addCard saves them the same way each time.
        assertEquals(listOf("Card ending *4242", "Card ending *4242", "Add credit/debit card"),
            shown.map { it.findViewById<TextView>(R.id.payment_method_title).text.toString() })
        assertTrue(shown[0].findViewById<RadioButton>(R.id.payment_method_radio_button).isChecked) // the newest is the default

        tap(shown[1])
        until("the second card selected") { rows(screen)[1].findViewById<RadioButton>(R.id.payment_method_radio_button).isChecked }
        // The rows are read again after the wait, and not reused from before the tap.
        shown = rows(screen)
        assertEquals(listOf(false, true), shown.take(2).map { it.findViewById<RadioButton>(R.id.payment_method_radio_button).isChecked })

        // Deletes the first row, which was the default card before the selection moved, not the
        // card now selected.
        tap(shown[0].findViewById(R.id.payment_method_delete_button))
        // Waits until the dialog fragment has a view; requireView below would throw before then.
        until("the delete dialog") { fragments(screen).any { it is TNDialog && it.view != null } }
        val dialog = fragments(screen).filterIsInstance<TNDialog>().single()
        tap(dialog.requireView().findViewById(R.id.button_cta))
        // Two rows remain after the delete: the other card and the add row.
        until("the list without the deleted card") { rows(screen).size == 2 }
        assertEquals(1, backendCards().size)
        assertEquals(2, rows(screen).size)
        // The message prints the snapshot of ids if the remaining card is not among them.
        assertTrue(newest.toString(), backendCards().single() in newest)
    }

    @Test
    fun theNewRowAddsACardOnlyWhenTheSheetSavesOne() {
        val screen = openScreen("add-payment@example.com", 0)
        tap(rows(screen).single()) // the sheet is closed unpaid
        idle(10) // nothing is added, which has no signal to wait for
        assertEquals(0, backendCards().size)
        // From here on the sheet returns a card, so the same tap saves one at the backend and the
        // list grows to the card plus the add row.
        PaymentSheet.setTestPaymentMethod("card")
        tap(rows(screen).single())
        until("the added card's row") { rows(screen).size == 2 }
        assertEquals(1, backendCards().size)
        assertEquals(2, rows(screen).size)
    }
}
