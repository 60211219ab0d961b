package com.jalmevel.android.ui.member_tab

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import backend.BackendServer
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.objecttypes.account.AccountData
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity
import com.jalmevel.android.ui.family_plan.invite.InviteConfirmationFragment
import com.jalmevel.android.ui.family_plan.invite.InviteFormFragment
import com.jalmevel.android.ui.family_plan.invite.InviteGetStartedFragment
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.paywall.ManageMembershipActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The membership tab as MainActivity hosts it, for a member whose membership the backend stand-in holds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MemberTabTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun idle(times: Int = 20) = repeat(times) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }

    /** Signs up and in; the membership is bought with the test's own paid card, as the payment sheet would confirm it. */
    private fun signInAsMember(email: String, planId: String): String {
        backend.call("POST", "/user/signup", null, """{"email":"$email","password":"secret1","firstName":"Ada","lastName":"Lovelace"}""")
        val token = backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString
        val secret = backend.call("POST", "/setup-intents", token, "{}").body.get("client_secret").asString
        val method = backend.call("POST", "/v1/setup_intents/${secret.substringBefore("_secret_")}/confirm", null,
            """{"client_secret":"$secret","payment_method_data[type]":"card"}""").body.get("payment_method").asString
        backend.call("POST", "/subscription/subscribe", token, """{"planId":"$planId","paymentMethodId":"$method"}""")
        val app = RuntimeEnvironment.getApplication() as ApplicationController
        val signIn = app.accountRepository.signIn(AccountData(email, "secret1")).test()
        while (signIn.valueCount() == 0 && signIn.errorCount() == 0) idle(1) // the device registration answers on the main thread
        app.accountRepository.saveUserDetails(signIn.values().single().dataResult!!)
        return token
    }

    /** Runs the splash, which syncs the user's data, until it starts the main screen. */
    private fun startMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get() as Activity
        repeat(200) {
            idle(1)
            if (shadowOf(splash).nextStartedActivity != null) return Robolectric.buildActivity(MainActivity::class.java).setup().get()
        }
        throw AssertionError("the splash started no screen")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the membership tab of the main screen and gives the fragment it shows. */
    private fun openMembershipTab(main: MainActivity): Fragment {
        idle()
        main.findViewById<View>(R.id.membershipTabFragment).performClick()
        idle(40)
        assertEquals(R.id.membershipTabFragment, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_main_activity).currentDestination?.id)
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_main_activity)!!.childFragmentManager.fragments.last()
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    @Test
    fun memberSeesTheirPlanOnTheMembershipTab() {
        val token = signInAsMember("tab-member@example.com", "plan-annual")
        val tab = openMembershipTab(startMain())
        assertTrue(tab is MemberTabFragment)
        val shown = texts(tab.requireView())
        assertTrue(shown.contains("Annual membership"))
        val validUntil = backend.call("GET", "/subscription", token, null).body.getAsJsonArray("subscriptions")[0].asJsonObject.get("validUntil").asLong
        assertTrue(shown.contains(android.text.format.DateFormat.format("MMM dd, yyyy", validUntil * 1000).toString()))
    }

    private fun invites(token: String) =
        backend.call("GET", "/subscription", token, null).body.getAsJsonArray("subscriptions")[0].asJsonObject.getAsJsonArray("sharedSubscriptions")

    @Test
    fun familyPlanOwnerInvitesAMember() {
        val token = signInAsMember("family-owner@example.com", "plan-family")
        val main = startMain()
        val tab = openMembershipTab(main)
        tab.requireView().findViewById<View>(R.id.view_family_account).performClick()
        idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(FamilyAccountActivity::class.java.name, started.component!!.className)
        val family = Robolectric.buildActivity(FamilyAccountActivity::class.java, started).setup().get()
        idle()
        val seats = family.findViewById<RecyclerView>(R.id.recycler_view_accounts)
        assertEquals(2, seats.adapter!!.itemCount) // two places on the plan, none taken
        seats.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        fragments(family).first { it is InviteGetStartedFragment }.requireView().findViewById<View>(R.id.button_send_invite).performClick()
        idle()
        val form = fragments(family).first { it is InviteFormFragment }.requireView()
        form.findViewById<EditText>(R.id.input_name).setText("Grace")
        form.findViewById<EditText>(R.id.input_email).setText("grace.example.com")
        form.findViewById<View>(R.id.button_send).performClick()
        idle(10)
        // An address without @ is refused on the form and never sent.
        assertTrue(form.findViewById<TextInputLayout>(R.id.view_email).isErrorEnabled)
        assertEquals(0, invites(token).size())
        form.findViewById<EditText>(R.id.input_email).setText("grace@example.com")
        ClickGuard.reset()
        form.findViewById<View>(R.id.button_send).performClick()
        idle(40)
        assertTrue(fragments(family).any { it is InviteConfirmationFragment })
        val invite = invites(token).single().asJsonObject
        assertEquals("grace@example.com" to "pending", invite.get("email").asString to invite.get("status").asString)
    }

    @Test
    fun memberOpensManageMembershipAndIsSentToSupportToCancel() {
        val token = signInAsMember("manage@example.com", "plan-annual")
        val main = startMain()
        val tab = openMembershipTab(main)
        tab.requireView().findViewById<View>(R.id.view_manage_membership).performClick()
        idle(10)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ManageMembershipActivity::class.java.name, started.component!!.className)
        val manage = Robolectric.buildActivity(ManageMembershipActivity::class.java, started).setup().get()
        idle(40)
        assertTrue(texts(manage.window.decorView).contains("End my benefits"))
        ClickGuard.reset()
        manage.findViewById<View>(R.id.no_thanks_btn).performClick()
        idle(20)
        // The cancellation flow flag defaults to contact_cs: the user is sent to support, the membership runs on.
        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.toString(), dialog.any { it.contains("Please contact customer support") })
        assertEquals("active", backend.call("GET", "/subscription/basic", token, null).body.getAsJsonArray("subscriptions")[0].asJsonObject.get("status").asString)
    }
}
