/*
 * Runs one gift-membership redemption end to end under Robolectric, against a local backend server
 * that the whole class shares. A giver account buys a three-month gift through the backend's order
 * endpoint. The recipient is then walked through splash, onboarding sign-up with the gift code,
 * the main screen and the recipient screen. Each activity is built from the intent the previous
 * one started, so each receives exactly the extras its predecessor put on it. The test checks the
 * recipient screen's layout and texts, skips the card, and then asks the backend whether the
 * membership is active and lasts about three months.
 */
package com.jalmevel.android.ui.gifting_membership

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.TrafficType
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.ui.member_tab.Members
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A gift membership bought for someone is redeemed by them: the code they give at sign-up opens the recipient screen from the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftRecipientTest {

    /**
     * The server is started before the first test and stopped after the last, so accounts created
     * here stay on it for the whole class.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        /**
         * backend is lateinit, so if startBackend failed before the assignment, this call throws
         * UninitializedPropertyAccessException.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Each test is a fresh install, but the flag client is a process singleton that keeps the last user. */
    @Before
    fun freshInstall() = FeatureFlagWrapperFactory.getWrapper().removeIdentity(TrafficType.User)

    @Test
    fun giftedMembershipIsRedeemedWithoutACard() {
        // The giver must exist first, because the gift order on the next line is placed with its
        // credentials.
        val giver = Members.member(backend, "giver@example.com", null)
        // The body names the recipient's email and the payment method id that Members.addCard
        // returns for the giver. The response's giftCode is the value typed into the sign-up promo
        // field later.
        val code = backend.call("POST", "/addonproduct/addon-gift-3m/order", giver,
            """{"email":"lucky@example.com","paymentMethodId":"${Members.addCard(backend, giver)}"}""").body.get("giftCode").asString
        // the recipient opens the app and signs up with the code; the onboarding activates it and opens the main screen with its promotion
        val start = nextStarted(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())!!
        assertEquals(OnBoardingActivity::class.java.name, start.component!!.className)
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, start).setup().get()
        // The steps below follow the form's order: email, password, name, then state, zip and
        // promo code. Each next button reveals the following step's views.
        tap(onboarding.findViewById(R.id.login))
        onboarding.findViewById<EditText>(R.id.sign_up_email).setText("lucky@example.com")
        tap(onboarding.findViewById(R.id.button_sign_up_next))
        // findViewById returns null until the password step is inflated, so the test polls instead
        // of reading the field at once.
        until("the password step") { onboarding.findViewById<EditText>(R.id.sign_up_password) != null }
        onboarding.findViewById<EditText>(R.id.sign_up_password).setText("secret1")
        tap(onboarding.findViewById(R.id.button_sign_up_password_next))
        onboarding.findViewById<EditText>(R.id.sign_up_first_name).setText("Ada")
        onboarding.findViewById<EditText>(R.id.sign_up_last_name).setText("Lovelace")
        tap(onboarding.findViewById(R.id.button_sign_up_name_next))
        // The `== true` also covers a spinner that does not exist yet, because the safe call then
        // yields null.
        until("the country step's states") { onboarding.findViewById<Spinner>(R.id.sign_up_state_spinner)?.isShown == true }
        val states = onboarding.findViewById<Spinner>(R.id.sign_up_state_spinner)
        // Selects by State.code, not by position, so the order of the list does not matter. first
        // throws if no entry has code "NY".
        states.setSelection((0 until states.count).first { (states.getItemAtPosition(it) as State).code == "NY" })
        // Lets the selection settle before the zip is typed.
        idle()
        onboarding.findViewById<EditText>(R.id.country_selection_zip).setText("10001")
        onboarding.findViewById<EditText>(R.id.sign_up_promo_code).setText(code)
        // The button may become enabled only after work on the entered fields, so the test waits
        // for it instead of tapping at once.
        until("the confirm button enabled") { onboarding.findViewById<View>(R.id.button_sign_up_confirm).isEnabled }
        tap(onboarding.findViewById(R.id.button_sign_up_confirm))
        // The intent that onboarding started becomes MainActivity's launch intent. Main must then
        // start the recipient screen on its own.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(onboarding)).setup().get()
        // This throws a readable failure where !! would only throw a null-pointer error.
        val intent = nextStarted(main) ?: throw AssertionError("no screen started")
        assertEquals(MembershipGiftingRecipientActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(MembershipGiftingRecipientActivity::class.java, intent).setup().get()
        // singleOrNull and the safe calls let the poll run before the fragment is added or its
        // view is inflated. Checkout counts as ready once its progress view is GONE.
        until("the checkout") { screen.supportFragmentManager.fragments.singleOrNull { it is CheckoutFragmentV2 }?.view
            ?.findViewById<View>(R.id.view_progress_checkout)?.visibility == View.GONE }
        val checkout = screen.supportFragmentManager.fragments.single { it is CheckoutFragmentV2 }.requireView()
        // every word of the screen lies above the pay sheet, which takes the window's touches
        val sheet = checkout.rootView.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // Window coordinates are meaningful only after layout, so neither the sheet nor the decor
        // view may have a layout pass pending.
        until("the pay sheet in place") { !sheet.isLayoutRequested && !screen.window.decorView.isLayoutRequested }
        val benefits = screen.findViewById<RecyclerView>(R.id.recyclerview_gifting_benefits)
        // The list holds four fixed texts, then one text per benefits row currently attached.
        // childCount counts only laid-out rows.
        val words = listOf(R.id.textview_title, R.id.textview_subtitle, R.id.textview_card_title, R.id.textview_tcs).map { screen.findViewById<TextView>(it) } +
            (0 until benefits.childCount).map { benefits.getChildAt(it).findViewById<TextView>(R.id.textview_text) }
        // getLocationInWindow fills [x, y], so index 1 is the top edge in window pixels. For
        // example, a text with top 400 and height 48 passes only if the sheet's top is at least
        // 448.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue(words.all { Members.seen(it) && top(it) + it.height <= top(sheet) })
        assertEquals(emptyList<String>(), Members.blankPictures(screen.window.decorView)) // the gift's icon and the header's background
        // The expected order matches `words`: the four fixed texts first, then the benefit rows
        // from top to bottom.
        assertEquals(listOf("You've been given a 3 months membership", "Someone sent you a membership. Here is what you get.", "Send a card with it",
            "Your membership starts today and lasts 3 months.", "Cards every month", "Member prices on every card", "Unused credits roll over", "Premium stamps and artwork"),
            words.map { it.text.toString() })
        // No card is entered on the pay sheet, so the membership checked below can only come from
        // the gift code.
        Members.dialogAfter { tap(checkout.findViewById<View>(R.id.button_skip_payment_method)) } // no card: the gift is paid for
        // the membership lasts the gift's three months, and the closing dialog names them
        val token = backend.call("POST", "/user/login", null, """{"email":"lucky@example.com","password":"secret1"}""").body.get("token").asString
        val membership = Members.membership(backend, token)
        assertEquals("active", membership.get("status").asString)
        // validUntil minus validFrom is read as seconds, and toDays truncates. Three calendar
        // months span 89 to 92 days: for example, Feb–Apr of a non-leap year is 28+31+30 = 89, and
        // Jul–Sep is 31+31+30 = 92.
        assertTrue(Duration.ofSeconds(membership.get("validUntil").asLong - membership.get("validFrom").asLong).toDays() in 89..92)
        assertTrue(Members.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains("You\u2019ve unlocked your 3 months membership. Why not get started now?"))
    }
}
