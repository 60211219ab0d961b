/*
 * Checks where the splash routes a user in three states: signed in with a name, signed in without
 * a name, and signed out. Each case builds the splash against the class's shared backend and reads
 * the first activity it starts. The signed-in case then builds the main screen itself and checks
 * that the home blocks load. It also checks that the bottom bar's visible tabs show whole,
 * distinct labels and icons, and that three tabs navigate. The nameless case fills in the name
 * form and reads the user back from the backend to confirm the name was stored there.
 */
package com.jalmevel.android

import backend.BackendServer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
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

/** The start: ApplicationController and the launcher, with the backend stand-in, route by the user's state. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    companion object {
        private lateinit var backend: BackendServer

        /** Before the application is created, so that its clients read the backend's address. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Runs the splash until it starts the next screen, and names that screen. */
    private fun screenAfterSplash(): String {
        // setup() runs create, start and resume, which sets the splash's routing going;
        // nextStarted then polls in real time until an intent is recorded.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // device registration runs on a background thread, against the backend
        return nextStarted(splash)?.component?.className ?: throw AssertionError("the splash started no screen")
    }

    @Test
    fun signedInUserGoesToTheMainScreen() {
        signIn(backend, "start-main@example.com")
        assertEquals(MainActivity::class.java.name, screenAfterSplash())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The blocks arrive from the backend on another thread, so the adapter is polled until it
        // holds at least one item before the destination and count are checked.
        until("the home screen's blocks") { main.findViewById<RecyclerView>(R.id.blocks_recycler).adapter!!.itemCount > 0 }
        assertEquals(R.id.blocksFragment, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_main_activity).currentDestination?.id)
        assertTrue(main.findViewById<RecyclerView>(R.id.blocks_recycler).adapter!!.itemCount > 0)
        // each tab shows its word, and its icon tells it apart from the others
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_menu_main)
        // Hidden menu items show no label, so only visible items are compared with the labels
        // found on screen.
        val tabs = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.filter { it.isVisible }
        // Collects, depth first and in child order, the TextViews that are actually shown. A view
        // that is not shown ends its branch, so the list follows the tabs' order and can be
        // compared item by item with the titles.
        fun shownLabels(view: View): List<TextView> = if (!view.isShown) emptyList() else (view as? TextView)?.let { listOf(it) }
            ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { shownLabels((view as ViewGroup).getChildAt(it)) }
        val labels = shownLabels(bar)
        assertEquals(tabs.map { it.title.toString() }, labels.map { it.text.toString() })
        // getEllipsisCount(0) counts the characters cut from a label's first line, so any count
        // above 0 fails.
        assertTrue(labels.none { it.layout.getEllipsisCount(0) > 0 }) // whole, none cut short
        // Samples the pixel at the centre of each tab's icon. As many distinct colours as there
        // are tabs means no two icons look alike at their middle.
        assertEquals(tabs.size, tabs.map { tab ->
            bar.findViewById<View>(tab.itemId).findViewById<View>(com.google.android.material.R.id.navigation_bar_item_icon_view).drawToBitmap().let { it.getPixel(it.width / 2, it.height / 2) }
        }.distinct().size)
        // tap() checks that each tab is shown, enabled and inside the window before clicking, so a
        // hidden or covered tab fails here rather than navigating.
        for (tab in listOf(R.id.historyFragment, R.id.contactsFragment, R.id.creditsFragment)) {
            tap(main.findViewById(tab))
            assertEquals(tab, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_main_activity).currentDestination?.id)
        }
    }

    @Test
    fun userWithoutNameGivesItBeforeTheMainScreen() {
        // Null for both names signs up an account with no first or last name, which is what routes
        // to the name form.
        signIn(backend, "start-noname@example.com", null, null)
        assertEquals(MissingNameActivity::class.java.name, screenAfterSplash())
        val screen = Robolectric.buildActivity(MissingNameActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.first_name).setText("Grace")
        screen.findViewById<EditText>(R.id.last_name).setText("Hopper")
        tap(screen.findViewById(R.id.next))
        // The main screen starts only after the name has been sent and answered.
        // peekNextStartedActivity waits without taking the intent, and the next line takes it.
        until("the main screen") { shadowOf(screen).peekNextStartedActivity() != null } // once the server has the name
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // A fresh login with the password that signIn sets up gives a token, so the stored user
        // can be read straight from the backend.
        val token = backend.call("POST", "/user/login", null, """{"email":"start-noname@example.com","password":"secret1"}""")
            .body.get("token").asString
        val user = backend.call("GET", "/user", token, null).body.getAsJsonObject("user")
        assertEquals("Grace Hopper", user.get("firstName").asString + " " + user.get("lastName").asString)
    }

    @Test
    fun signedOutUserGoesToOnboarding() {
        // No signIn runs in this test before the splash routes.
        assertEquals(OnBoardingActivity::class.java.name, screenAfterSplash())
    }
}
