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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** I1 and I3: the credits tab lists the backend's credit packs for the user's kind; choosing one and "Buy now" opens the checkout, and nothing is paid; its menu opens the credit ledger. */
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
            composeRoot(main.window.decorView)?.also { (it as View).requestLayout() }?.packs()?.isNotEmpty() == true
        }
        return composeRoot(main.window.decorView)!!
    }

    private fun RootForTest.clickables() = semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .filter { SemanticsActions.OnClick in it.config }

    /** The packs the tab offers, as their titles ("3 credits"), in order (it repeats the last pack to fill its rows). */
    private fun RootForTest.packs() = clickables().filter { node -> node.texts().any { "£" in it } }
        .map { node -> node.texts().first { it.endsWith("credits") || it.endsWith("credit") } }.distinct()

    private fun token(email: String) =
        backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString

    @Test
    fun creditsTabShowsThePacksAndBuyNowOpensTheCheckout() {
        signIn(backend, "credits@example.com")
        val root = openCreditsTab()
        // The backend offers 3, 6, 10, 20 and a 60 sale pack; a new user is offered the 3, 6 and 20.
        assertEquals(listOf("3 credits", "6 credits", "20 credits"), root.packs())
        root.clickables().first { node -> "3 credits" in node.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        root.clickables().first { "Buy now" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        until("the checkout") { main.supportFragmentManager.fragments.any { it is CheckoutFragmentV2 } }
        assertNotNull(main.supportFragmentManager.fragments.firstOrNull { it is CheckoutFragmentV2 })
        assertEquals(0, backend.call("GET", "/user/account", token("credits@example.com"), null).body.getAsJsonObject("account").get("creditBalance").asInt)
    }

    @Test
    fun aUserWithCreditHistoryIsOfferedTheCasualPacks() {
        signIn(backend, "casual@example.com")
        backend.call("POST", "/promotion/activate", token("casual@example.com"), """{"code":"WELCOME5"}""")
        app.accountRepository.checkAccountCredits().blockingGet() // the app learns of the ledger activity with the account
        assertEquals(listOf("10 credits", "20 credits"), openCreditsTab().packs())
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
