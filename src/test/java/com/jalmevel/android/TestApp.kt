package com.jalmevel.android

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.google.gson.JsonObject
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.objecttypes.account.AccountData
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** What the app's tests share: the application under test, idling its main thread, and a signed-in user. */
object TestApp {

    val app: ApplicationController
        get() = RuntimeEnvironment.getApplication() as ApplicationController

    /** Lets background threads answer (they call the backend stand-in) and runs what they post to the main thread. */
    fun idle(rounds: Int = 5) = repeat(rounds) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }

    /**
     * Lets the app work until it shows what the test waits for (its own signal, not a fixed time); fails with [what] if
     * that has not come within [seconds] of real time, which a busy machine may need.
     */
    fun until(what: String, seconds: Int = 180, done: () -> Boolean) {
        // counted in rounds: each sleeps 50 ms of real time (the sandbox's clocks are the app's own, moved by the test)
        repeat(seconds * 20) { if (done()) return; idle(1) }
        check(done()) { "not seen within $seconds s: $what" }
    }

    /**
     * Taps a control as a user does: only one that is shown, enabled, has a size and whose middle lies inside its
     * window (scrolled there first where it scrolls); then lets the app answer. A user's taps lie further apart than
     * the app's half-second guard against double taps, which counts real time while the tests' waits end as soon as
     * the app answers: the guard starts afresh for each tap.
     */
    fun tap(view: View) {
        check(view.isShown) { "not shown: $view" }
        check(view.isEnabled) { "disabled: $view" }
        check(view.width > 0 && view.height > 0) { "no size: $view" }
        val seen = Rect()
        check(view.getGlobalVisibleRect(seen)) { "outside the window: $view" }
        val window = view.rootView
        check(seen.centerX() in 0 until window.width && seen.centerY() in 0 until window.height) { "outside the window: $view at $seen" }
        ClickGuard.reset()
        view.performClick()
        idle()
    }

    /** Starts Picasso's content provider, which the system starts with the app from the manifest (Robolectric does not). */
    fun startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** The next screen that the activity starts, once its background work has answered. */
    fun nextStarted(activity: Activity): Intent? {
        var started: Intent? = null
        until("a screen started by $activity") { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        return started
    }

    /**
     * Opens an account at the backend and signs in to it through the app's own account repository, on a device
     * that holds no earlier user's membership, cards, invites, orders or addresses (the app's database outlives each test; the app's
     * own sign-out deletes it).
     */
    fun signIn(backend: BackendServer, email: String, firstName: String? = "Ada", lastName: String? = "Lovelace") {
        Thread {
            val db = AppDatabase.getInstance(app).openHelper.writableDatabase
            for (table in listOf("user_membership", "payment_methods", "membership_invites", "membership_plans", "orders", "addresses")) db.execSQL("DELETE FROM $table")
        }.apply { start(); join() }
        val account = JsonObject().apply {
            addProperty("email", email)
            addProperty("password", "secret1")
            addProperty("firstName", firstName)
            addProperty("lastName", lastName)
        }
        backend.call("POST", "/user/signup", null, account.toString())
        val signIn = app.accountRepository.signIn(AccountData(email, "secret1")).test()
        while (signIn.valueCount() == 0 && signIn.errorCount() == 0) idle() // the device registration answers on the main thread
        app.accountRepository.saveUserDetails(signIn.values().single().dataResult!!)
    }
}
