package com.jalmevel.android.ui.dev_tools

import android.content.Intent
import android.net.Uri
import backend.BackendServer
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.core.featureflagging.FeatureFlags
import io.split.android.client.SplitClient
import org.junit.After
import com.jalmevel.android.ui.history.Orders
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

/** The developer tools screen that the deep link devtoolscreen opens, listing the feature flags the app has asked for. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevToolsTest {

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
    fun defaultFlags() = SplitClient.clearTestTreatments()

    @Test
    fun deepLinkOpensTheFlagsTheAppHasEvaluated() {
        SplitClient.setTestTreatment(FeatureFlags.HomeScreenContent.key, "on", null) // the home asks for it
        signIn(backend, "devtools@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tn://devtoolscreen"))).setup().get()
        val started = nextStarted(main)!!
        assertEquals(DevToolsActivity::class.java.name, started.component!!.className)
        val tools = Robolectric.buildActivity(DevToolsActivity::class.java, started).setup().get()
        val shown = Orders.textsWith(tools, FeatureFlags.HomeScreenContent.key)
        assertTrue(shown.toString(), shown.containsAll(listOf(FeatureFlags.HomeScreenContent.key, "on")))
    }
}
