package com.jalmevel.android.ui.credits

import android.content.Intent
import android.os.Bundle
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
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.ui.splash.SplashScreenActivity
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

/** I2: the credit-pack upsell that the card's checkout opens offers the backend's packs and hands the chosen one back to the checkout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreditUpsellTest {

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
    fun theUpsellHandsTheChosenPackBackToTheCheckout() {
        TestApp.signIn(backend, "upsell@example.com")
        // past the splash, which fetches the products, a postcard is started as the home screen starts it
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        repeat(200) { if (shadowOf(splash).nextStartedActivity == null) idle(1) }
        idle(20)
        val card = Robolectric.buildActivity(ProductFlowActivity::class.java, Intent(TestApp.app, ProductFlowActivity::class.java)
            .putExtra(ProductFlowActivity.PRODUCT_HANDLE, "PC").putExtra(ProductFlowActivity.PRODUCT_GROUP_HANDLE, "PC")).setup().get()
        idle(60)
        val navHost = card.supportFragmentManager.findFragmentById(R.id.navHost)!!
        val results = mutableListOf<Bundle>()
        // where ProductFlowCheckoutFragment listens
        navHost.childFragmentManager.setFragmentResultListener(CreditUpsellFragment.CREDIT_PACK_ADDED, card) { _, result -> results += result }

        // the checkout's "add credits" row sends this event to the flow's coordinator
        card.coordinator.onEvent(ProductFlowCoordinatorEvent.OpenCreditUpsell(false))
        idle(20)
        val upsell = navHost.childFragmentManager.fragments.filterIsInstance<CreditUpsellFragment>().single()
        val root = composeRoot(upsell.requireView().findViewById(R.id.upsell_compose_view))!!
        (root as View).requestLayout()
        idle()
        val packs = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { SemanticsActions.OnClick in it.config }
        val titles = packs.map { it.texts().first() }
        assertTrue(titles.toString(), titles.size >= 2)
        packs[1].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        ClickGuard.reset()
        upsell.requireView().findViewById<View>(R.id.button_next).performClick()
        idle(10)
        assertEquals(1, results.size)
        val chosen = results.single().getString(CreditUpsellFragment.BUNDLE_UUID)
        // the checkout adds the pack it is handed by this id (GetCreditPackUpsellDataUseCase); it is the second pack's
        val offered = backend.call("GET", "/bundle", null, null).body.getAsJsonArray("bundles").map { it.asJsonObject }
            .first { titles[1].startsWith("${it.get("offeredCredits").asInt} ") }.get("bundleId").asString
        assertEquals(offered, chosen)
        assertTrue(upsell.isRemoving || !upsell.isAdded)
    }
}
