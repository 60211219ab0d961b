package com.jalmevel.android.ui.gifting_membership

import android.content.Intent
import android.view.View
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.ui.member_tab.Members
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** E2: a gift membership bought for someone is redeemed by them from the recipient screen the main screen opens for its promotion. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftRecipientTest {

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
    fun giftedMembershipIsRedeemedWithoutACard() {
        val giver = Members.member(backend, "giver@example.com", null)
        val code = backend.call("POST", "/addonproduct/addon-gift-12m/order", giver,
            """{"email":"lucky@example.com","paymentMethodId":"${Members.addCard(backend, giver)}"}""").body.get("giftCode").asString
        val token = Members.member(backend, "lucky@example.com", null)
        Members.signInAsMember(backend, "lucky@example.com", null)
        Members.syncAtStart()
        // the code the recipient gave at sign-up: the onboarding activates it through the app's promotions repository,
        // then opens the main screen with its promotion
        val repository = Robolectric.buildActivity(MainActivity::class.java).setup().get().promotionsRepository
        val activated = repository.activatePromotion(code).test()
        until("the code's activation") { activated.valueCount() > 0 || activated.errorCount() > 0 }
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(MainActivity.PROMOTION_TO_LAUNCH, "GIFT-MEMBERSHIP-12M")).setup().get()
        val intent = nextStarted(main) ?: throw AssertionError("no screen started")
        assertEquals(MembershipGiftingRecipientActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(MembershipGiftingRecipientActivity::class.java, intent).setup().get()
        until("the checkout") { screen.supportFragmentManager.fragments.singleOrNull { it is CheckoutFragmentV2 }?.view
            ?.findViewById<View>(R.id.view_progress_checkout)?.visibility == View.GONE }
        ClickGuard.reset()
        val checkout = screen.supportFragmentManager.fragments.single { it is CheckoutFragmentV2 }.requireView()
        Members.dialogAfter { tap(checkout.findViewById<View>(R.id.button_skip_payment_method)) } // no card: the gift is paid for
        assertEquals("active", Members.membership(backend, token).get("status").asString)
        // the closing dialog names the gift's length, the months of its plan
        assertTrue(Members.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains("You\u2019ve unlocked your 12 months membership. Why not get started now?"))
    }
}
