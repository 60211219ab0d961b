/*
 * Runs a family-plan invitation end to end against one BackendServer that the class starts before
 * its tests and stops after them. In the first test the owner's invite is made straight at the
 * backend, so the friend's account already holds it when the app opens. MainActivity then starts
 * FamilyRecipientActivity, which the test builds from that same intent. Accepting the invitation
 * there is checked in the dialog, in the backend records of both accounts, and on the friend's
 * membership tab. In the second test an account with no invitation opens the invite link and gets
 * an error dialog.
 */
package com.jalmevel.android.ui.member_tab

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.member_tab.Members.dialogAfter
import com.jalmevel.android.ui.member_tab.Members.member
import com.jalmevel.android.ui.member_tab.Members.membership
import com.jalmevel.android.ui.member_tab.Members.openMembershipTab
import com.jalmevel.android.ui.member_tab.Members.shownTexts
import com.jalmevel.android.ui.member_tab.Members.signInAsMember
import com.jalmevel.android.ui.member_tab.Members.startMain
import com.jalmevel.android.ui.member_tab.Members.syncAtStart
import com.jalmevel.android.ui.member_tab.Members.texts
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
import org.robolectric.shadows.ShadowDialog

/** A friend whom a family-plan owner invited accepts the invitation when they open the app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyRecipientTest {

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
    fun invitedFriendAcceptsTheFamilyPlan() {
        val owner = member(backend, "family-host@example.com", "plan-family")
        // The owner's first subscription id, compared later with the plan the friend's account
        // reports.
        val plan = membership(backend, owner).get("subscriptionId").asString
        // The invitation is posted as the owner, so the app never shows the owner's invite flow
        // here.
        backend.call("POST", "/subscription/$plan/invite", owner, """{"email":"friend@example.com","name":"Grace"}""")
        // A null plan leaves the friend with no plan of their own, and the app's session now
        // belongs to the friend.
        val friend = signInAsMember(backend, "friend@example.com", null)

        val main = startMain()
        until("the invitation screen") { shadowOf(main).peekNextStartedActivity() != null }
        // Reading nextStartedActivity removes the intent from the shadow's queue, while the peek
        // above leaves it there.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(FamilyRecipientActivity::class.java.name, started.component!!.className)
        // Building from the started intent hands the new activity whatever MainActivity put into
        // it.
        val invitation = Robolectric.buildActivity(FamilyRecipientActivity::class.java, started).setup().get()
        // The title is filled in only once the invitation has loaded, so an empty title means it
        // is still loading.
        until("the invitation") { invitation.findViewById<TextView>(R.id.textview_family_invite_title).text.isNotEmpty() }
        assertTrue(texts(invitation.window.decorView).contains("Ada invited you to their family plan"))
        assertEquals(emptyList<String>(), Members.blankPictures(invitation.window.decorView)) // its background and header pictures
        ClickGuard.reset()
        // dialogAfter counts the dialogs shown before the tap and waits until there is one more.
        dialogAfter { tap(invitation.findViewById<View>(R.id.button_continue)) }
        val welcome = texts(ShadowDialog.getLatestDialog().window!!.decorView) // the friend's words, not the owner's "Invite sent"
        assertTrue(welcome.toString(), welcome.containsAll(listOf("You've joined the family plan", "You now share their membership.", "Get started", "See my membership")))
        // The owner's first shared subscription turns to accepted once the friend continues.
        assertEquals("accepted", membership(backend, owner).getAsJsonArray("sharedSubscriptions")[0].asJsonObject.get("status").asString)
        // The friend's account now lists the owner's plan as its master subscription.
        assertEquals(plan, backend.call("GET", "/subscription", friend, null).body.getAsJsonArray("masterSubscriptions")[0].asJsonObject.get("subscriptionId").asString)
        // the friend's tab shows the shared plan without the owner's renewal, and the plan's price of a card
        val shown = shownTexts(openMembershipTab(startMain()).requireView())
        // A new main screen syncs again at start, so the tab shows the plan the friend has just
        // joined.
        assertTrue(shown.toString(), shown.contains("Family membership") && "Renewal date" !in shown && "Your cards cost just £2.00 each" in shown)
    }

    @Test
    fun invitationLinkOpenedByAnAccountWithoutAnInvitationIsRefused() {
        signInAsMember(backend, "not-invited@example.com", null)
        // The splash syncs this account's data first, so the link is handled for a known user.
        syncAtStart()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tn://recipientinvite")))
        // The dialog appears while the activity is being set up, so the setup runs inside
        // dialogAfter.
        val main = dialogAfter { home.setup().get() }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.family_error_invite_wrong_email)))
        home.pause().stop().destroy() // the user leaves home: its loading must not answer in the next test's start
    }
}
