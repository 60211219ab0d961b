package com.jalmevel.android.ui.member_tab

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.ui.paywall.ManageMembershipActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the membership tests share: members at the backend stand-in, the synced main screen, and what a screen shows. */
object Members {

    /** An account at the backend stand-in; a plan is bought with the user's own paid card, as the payment sheet would confirm it. Gives the token. */
    fun member(backend: BackendServer, email: String, planId: String?): String {
        backend.call("POST", "/user/signup", null, """{"email":"$email","password":"secret1","firstName":"Ada","lastName":"Lovelace"}""")
        val token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        if (planId != null) {
            backend.call("POST", "/subscription/subscribe", token, """{"planId":"$planId","paymentMethodId":"${addCard(backend, token)}"}""")
        }
        return token
    }

    /** [member], signed in through the app. */
    fun signInAsMember(backend: BackendServer, email: String, planId: String?): String =
        member(backend, email, planId).also { signIn(backend, email) }

    /** A card the user adds in the payment sheet (the sheet confirms the setup intent at Stripe). */
    fun addCard(backend: BackendServer, token: String): String {
        val secret = backend.call("POST", "/setup-intents", token, "{}").body.get("client_secret").asString
        return backend.call("POST", "/v1/setup_intents/${secret.substringBefore("_secret_")}/confirm", null,
            """{"client_secret":"$secret","payment_method_data[type]":"card"}""").body.get("payment_method").asString
    }

    fun membership(backend: BackendServer, token: String) =
        backend.call("GET", "/subscription", token, null).body.getAsJsonArray("subscriptions")[0].asJsonObject

    /** Runs the splash, which syncs the user's data as at the app's start, until it starts the next screen. */
    fun syncAtStart() {
        nextStarted(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()) ?: throw AssertionError("the splash started no screen")
    }

    /** The main screen that the splash starts once the user's data is synced. */
    fun startMain(): MainActivity {
        syncAtStart()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500)) } // the home screen's timer: it looks for its event reminder 3.5 s after it opens
    }

    /** Taps the membership tab of the main screen (which syncs the memberships and plans) and gives the fragment it shows. */
    fun openMembershipTab(main: MainActivity): Fragment {
        val nav = androidx.navigation.Navigation.findNavController(main, R.id.nav_host_main_activity)
        // The tab shows once the memberships the start syncs say who the user is: tap again until it opens
        fun tab() = main.supportFragmentManager.findFragmentById(R.id.nav_host_main_activity)!!.childFragmentManager.fragments.last()
        until("the membership on its tab") {
            if (nav.currentDestination?.id != R.id.membershipTabFragment) tap(main.findViewById<View>(R.id.membershipTabFragment))
            tab().view?.let { it.findViewById<View>(R.id.progress_view)?.visibility == View.GONE && !it.isLayoutRequested } == true
        }
        assertEquals(R.id.membershipTabFragment, nav.currentDestination?.id)
        return tab()
    }

    /** Whether a user sees [view]: it is shown, has a size, and its middle lies in its window. */
    fun seen(view: View): Boolean {
        val r = Rect()
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(r) &&
            r.centerX() in 0 until view.rootView.width && r.centerY() in 0 until view.rootView.height
    }

    /** Scrolls the screen until [view] lies in its window, as a user's finger does, then taps it. */
    fun scrollToAndTap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle(1)
        tap(view)
    }

    /** Taps "Manage membership" on the membership tab and gives the screen it starts. */
    fun openManageMembership(main: MainActivity = startMain()): ManageMembershipActivity {
        scrollToAndTap(openMembershipTab(main).requireView().findViewById<View>(R.id.view_manage_membership))
        until("the manage membership screen") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ManageMembershipActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(ManageMembershipActivity::class.java, started).setup().get()
            .also { until("the plans") { it.findViewById<View>(R.id.membership_plan_list).isShown } }
    }

    /** Does [action] (a tap, a screen's opening) and waits for the dialog that the app then shows. */
    fun <T> dialogAfter(action: () -> T): T {
        val shown = ShadowDialog.getShownDialogs().size
        return action().also { until("the dialog") { ShadowDialog.getShownDialogs().size > shown } }
    }

    /** The texts a user sees: those of the views that are shown. */
    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> texts(view)
    }

    /** The shown view under [view] (a dialog's button, say) whose words are [word]. */
    fun shownView(view: View, word: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == word -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownView(view.getChildAt(it), word) }
        else -> null
    }

    /** The shown pictures under [view] (by id) that have none or no size, so they show nothing; an animation view is not counted. */
    fun blankPictures(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ImageView && view !is com.airbnb.lottie.LottieAnimationView ->
            if ((view.drawable ?: view.background) == null || view.width == 0 || view.height == 0) listOf(if (view.id == View.NO_ID) "$view" else view.resources.getResourceEntryName(view.id)) else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { blankPictures(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until the screen's checkout has loaded (its progress gone) and gives it. */
    fun loadedCheckout(activity: FragmentActivity): CheckoutFragmentV2 {
        until("the checkout") { fragments(activity).filterIsInstance<CheckoutFragmentV2>().singleOrNull()?.view
            ?.findViewById<View>(R.id.view_progress_checkout)?.visibility == View.GONE }
        return fragments(activity).filterIsInstance<CheckoutFragmentV2>().single()
    }

    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }
}
