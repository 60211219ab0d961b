package com.jalmevel.android.ui.gifting

import android.content.Intent
import android.net.Uri
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity
import com.jalmevel.android.ui.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Gifting (E1): the flower shop link opens the gifting flow on the flower shop, filled from the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftingTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun flowerShopLinkOpensTheGiftingFlow() {
        signIn(backend, "gifts-shop@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tn://flowershop"))).setup().get()
        val intent = nextStarted(main) ?: throw AssertionError("the link started no screen")
        assertEquals(GiftingFlowActivity::class.java.name, intent.component!!.className)
        val flow = Robolectric.buildActivity(GiftingFlowActivity::class.java, intent).setup().get()
        idle(20)
        assertEquals(R.id.flowerShopFragment, Navigation.findNavController(flow, R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(flow.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount > 0)
    }
}
