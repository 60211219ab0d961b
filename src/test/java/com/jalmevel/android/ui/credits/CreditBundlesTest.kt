package com.jalmevel.android.ui.credits

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.member_tab.Members.syncAtStart
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.stripe.android.paymentsheet.PaymentSheet
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The credits tab lists the backend's credit packs for the user's kind; choosing one and "Buy now" opens the checkout, where it is bought at its price; its menu opens the credit ledger. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreditBundlesTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun noCard() = PaymentSheet.setTestPaymentMethod(null)

    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun SemanticsNode.texts(): List<String> = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        children.flatMap { it.texts() })

    private lateinit var main: MainActivity

    /** Opens the credits tab of the main screen; gives the root of its Compose screen. */
    private fun openCreditsTab(): RootForTest {
        syncAtStart() // the app's start, which opens the main screen
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        tap(main.findViewById<View>(R.id.creditsFragment))
        until("the credit packs") { // the list lays out its new rows on the next pass
            composeRoot(main.window.decorView)?.also { (it as View).requestLayout() }?.shownPacks()?.isNotEmpty() == true
        }
        return composeRoot(main.window.decorView)!!
    }

    private fun RootForTest.clickables() = semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .filter { SemanticsActions.OnClick in it.config }

    /** The packs shown, top to bottom, as their titles and prices ("3 credits £7.47"). */
    private fun RootForTest.shownPacks() = clickables().filter { node -> node.texts().any { "£" in it } }.sortedBy { it.positionInRoot.y }
        .map { node -> node.texts().let { t -> t.first { it.endsWith("credits") || it.endsWith("credit") } + " " + t.single { it.startsWith("£") && " " !in it } } }

    /** The different packs the tab offers, in order, as a user sees them scrolling its list down to the end. */
    private fun RootForTest.packs(): List<String> {
        val seen = mutableListOf<String>()
        do {
            val count = seen.size
            shownPacks().filterNot { it in seen }.forEach { seen += it }
            semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { SemanticsActions.ScrollBy in it.config }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
            (this as View).requestLayout()
            idle()
        } while (seen.size > count)
        return seen
    }

    private fun token(email: String) =
        backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString

    private fun balance(email: String) =
        backend.call("GET", "/user/account", token(email), null).body.getAsJsonObject("account").get("creditBalance").asInt

    @Test
    fun creditsTabShowsThePacksAndBuysOneAtItsPrice() {
        signIn(backend, "credits@example.com")
        val root = openCreditsTab()
        // The backend offers 3, 5, 6, 10, 20, 40, 90 and a 60 sale pack; a new user is offered the 3, 6, 20, 40 and 90.
        assertEquals(listOf("3 credits £7.47", "6 credits £14.40", "20 credits £39.80", "40 credits £69.90", "90 credits £139.90"), root.packs())
        root.clickables().first { node -> "40 credits" in node.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        root.clickables().first { "Buy now" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        until("the checkout") { main.supportFragmentManager.fragments.any { it is CheckoutFragmentV2 && it.view?.findViewById<View>(R.id.button_checkout_pay)?.isShown == true } }
        assertEquals(0, balance("credits@example.com")) // opening the checkout pays nothing
        PaymentSheet.setTestPaymentMethod("card") // the user adds a card in the payment sheet
        tap(main.supportFragmentManager.fragments.first { it is CheckoutFragmentV2 }.requireView().findViewById(R.id.button_checkout_pay))
        until("the pack's credits at the backend") { balance("credits@example.com") == 40 }
        assertEquals(6990, backend.payments("credits@example.com").single().asJsonObject.get("amount").asInt)
    }

    @Test
    fun aUserWithCreditHistoryIsOfferedTheCasualPacks() {
        signIn(backend, "casual@example.com")
        backend.call("POST", "/promotion/activate", token("casual@example.com"), """{"code":"WELCOME5"}""")
        app.accountRepository.checkAccountCredits().blockingGet() // the app learns of the ledger activity with the account
        assertEquals(listOf("5 credits £12.25", "10 credits £22.90", "20 credits £39.80", "40 credits £69.90", "90 credits £139.90"), openCreditsTab().packs())
    }

    @Test
    fun theTabsMenuOpensTheCreditLedger() {
        signIn(backend, "ledger@example.com")
        openCreditsTab()
        val item = main.findViewById<Toolbar>(R.id.toolbar_main).menu.findItem(R.id.menu_credits_ledger)
        tap(item.actionView!!)
        assertEquals(CreditLedgerActivity::class.java.name, nextStarted(main)?.component?.className)
    }
}
