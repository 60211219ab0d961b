package com.jalmevel.android.ui.credits

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** I1: the credits tab lists the backend's credit packs; choosing one and "Buy now" opens the checkout, and nothing is paid. */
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

    @Test
    fun creditsTabShowsThePacksAndBuyNowOpensTheCheckout() {
        signIn(backend, "credits@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.creditsFragment).performClick()
        idle(10)
        val root = composeRoot(main.window.decorView)!!
        (root as View).requestLayout() // the list lays out its new rows on the next pass
        idle()
        fun clickables() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { SemanticsActions.OnClick in it.config }
        val packs = clickables().filter { node -> node.texts().any { it.contains("credits", ignoreCase = true) } && node.texts().any { "£" in it } }
        assertTrue(clickables().map { it.texts() }.toString(), packs.size >= 2)
        packs[0].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        clickables().first { "Buy now" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(10)
        assertNotNull(main.supportFragmentManager.fragments.firstOrNull { it is CheckoutFragmentV2 })
        val token = backend.call("POST", "/user/login", null, """{"email":"credits@example.com","password":"secret1"}""").body.get("token").asString
        assertEquals(0, backend.call("GET", "/user/account", token, null).body.getAsJsonObject("account").get("creditBalance").asInt)
    }
}
