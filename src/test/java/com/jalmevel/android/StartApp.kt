/*
 * Boots the launcher under Robolectric against a backend that is started once for the class. It
 * follows each activity that the current screen starts until it has left the splash. It then keeps
 * running the main looper, so that the routed screen can load or start yet another screen. The
 * final activity's decor view is written to target/start/ twice: as an indented text tree of
 * visible views with their resource ids and TextView text, and as a PNG drawn from the same view.
 * The backend must be running before the splash is built, which the @BeforeClass hook ensures.
 */
package com.jalmevel.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): boots ApplicationController and the launcher activity under
 * Robolectric with the backend stand-in running, follows the splash to the screen it routes to,
 * and writes what that screen shows under target/start/ (the view tree as text, the window as PNG).
 * Run with `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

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
    fun start() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        var shown: android.app.Activity = splash.get()
        // Takes the next intent recorded on the current activity, if there is one, and builds that
        // class with the intent itself, so the new screen receives whatever the intent carries.
        // The class is loaded by name because the intent holds only its name.
        fun follow() = shadowOf(shown).nextStartedActivity?.let { next ->
            shown = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        }
        // Each check first follows any started screen, so the wait ends as soon as the shown
        // activity is no longer the splash; it fails with this description if that never happens.
        TestApp.until("the screen the splash routes to") { follow(); shown !is SplashScreenActivity }
        // Fifty rounds of 100 ms of looper time (5 s) let the routed screen post its own work or
        // route again, which follow() then takes up.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            follow()
        }
        val out = File("target/start").apply { mkdirs() }
        val root = shown.window.decorView
        File(out, "screen.txt").writeText(shown.javaClass.name + "\n" + tree(root, ""))
        // A view that has not been laid out has a width or height of 0, which createBitmap
        // rejects, so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: " + shown.javaClass.name + " shown; see target/start/")
    }

    /**
     * Gives one line per visible view, with children two spaces deeper. An invisible or gone view
     * returns nothing, so its whole subtree is dropped. For example, a visible FrameLayout holding
     * a TextView with id title and text Hi gives "FrameLayout", then "  TextView #title "Hi"".
     */
    private fun tree(view: View, indent: String): String {
        if (view.visibility != View.VISIBLE) return ""
        // Only positive ids are looked up. An id with no resource entry makes getResourceEntryName
        // throw, and runCatching turns that into no id shown.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val line = "$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text\n"
        return line + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { tree(g.getChildAt(it), "$indent  ") } } ?: "")
    }
}
