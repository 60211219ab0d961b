/*
 * Robolectric tests that start activities with incoming intents and check which activity each one
 * starts next, against one test backend for the whole class. Each test first signs in through
 * TestApp. screenOpenedBy builds MainActivity, runs an optional step on it, and reads the class
 * name of the next started intent. The push test uses reflection to reach the deep link listener
 * that the push library keeps, and hands it a link. The share test follows each started intent
 * from the splash screen to the main screen and then to the product flow.
 */
package com.jalmevel.android

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import backend.BackendServer
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.promotions.MembershipPromotionActivity
import com.jalmevel.android.ui.sale.SaleActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew
import com.jalmevel.android.ui.splash.SplashScreenActivity
import ie.nordavex.extremepush.DeeplinkListener
import ie.nordavex.extremepush.PushConnector
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.ref.WeakReference

/** The ways into the app beside the launcher: deep links, a push's deep link, and an image shared with the app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Started once before any test, so every test shares this backend and its state. Each
            // test signs in with its own address.
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Starts the main screen with the intent, and names the screen it opens next. */
    private fun screenOpenedBy(intent: Intent, whileRunning: (MainActivity) -> Unit = {}): String? {
        // setup takes the activity through create, start and resume, so anything it starts while
        // opening is recorded before whileRunning runs.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        whileRunning(main)
        // A null result, meaning nothing was started, fails the caller's assertEquals against an
        // expected class name.
        return nextStarted(main)?.component?.className
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        signIn(backend, "links@example.com")
        for ((link, screen) in listOf(
            "tn://account" to SettingsActivityNew::class.java,
            "tn://addresses" to AddressListActivity::class.java,
            "tn://postcard" to ProductFlowActivity::class.java,
            "tn://flowershop" to GiftingFlowActivity::class.java,
            "tn://downgrade/plan-monthly/monthly" to MembershipPromotionActivity::class.java,
            "tn://downgrade/plan-monthly" to MembershipPromotionActivity::class.java, // no period: the plan's default
            "tn://creditsale/SPRING" to SaleActivity::class.java,
        )) {
            // The link is the assertion message, so a failure names the link that opened the wrong
            // screen.
            assertEquals(link, screen.name, screenOpenedBy(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        }
        // a link to one of the main screen's own tabs goes through its navigation graph
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tn://orders"))).setup().get()
        // Queued work runs before the destination is read, so a navigation posted while the
        // activity opened has taken effect.
        idle()
        assertEquals(R.id.historyFragment, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_main_activity).currentDestination?.id)
    }

    @Test
    fun pushDeepLinkOpensItsScreen() {
        signIn(backend, "push@example.com")
        // The step runs on the running MainActivity, which is passed to the listener as the
        // context.
        val opened = screenOpenedBy(Intent()) {
            // the push SDK hands the link of an opened push to the listener that XtremePushInitializer gave it
            val settings = PushConnector::class.java.getDeclaredField("settings").apply { isAccessible = true }
                .get(PushConnector.mPushConnector)
            // Both fields are private to the push library, so reflection reads its settings object
            // and then the listener inside it. The field names must match that library's.
            val listener = settings.javaClass.getDeclaredField("deeplinkListener").apply { isAccessible = true }
                .get(settings) as DeeplinkListener
            // The context is the running activity, so whatever the link opens is started from it
            // and found by screenOpenedBy.
            listener.deeplinkReceived("tn://account", WeakReference<Context>(it))
        }
        assertEquals(SettingsActivityNew::class.java.name, opened)
    }

    @Test
    fun sharedImageStartsAPostcardWithIt() {
        signIn(backend, "share@example.com")
        val image = File(app.cacheDir, "shared.png")
        // Writes a small real PNG to the cache directory, so the file URI in the share points to a
        // readable image.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image))
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, share).setup().get()
        // The intent the splash screen started is fed into the next activity, as the system would
        // deliver it.
        val toMain = nextStarted(splash)!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // Kept as a controller so the activity can be taken through pause, stop and destroy at the
        // end.
        val home = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        val product = nextStarted(home.get())!!
        assertEquals(ProductFlowActivity::class.java.name, product.component!!.className)
        assertEquals("PC", product.getStringExtra("product_handle"))
        assertEquals(true, product.getParcelableExtra<Uri>("KEY_USER_SELECTED_IMAGE_URI")!!.lastPathSegment!!.startsWith("shared_image_")) // the copy the app keeps
        home.pause().stop().destroy() // the user leaves home: its loading must not answer in the next test's start
    }
}
