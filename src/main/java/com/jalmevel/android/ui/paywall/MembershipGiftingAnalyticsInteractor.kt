package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class MembershipGiftingAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    fun redeemRecipientMembershipGift() {
        sendEvents(
            AnalyticsConstants.Events.MembershipGifting.RedeemRecipientMembershipGift.getEvents()
        )
    }

    /**
     * The handle goes in both the first and seventh arguments, with the five between left null.
     */
    fun recipientMembershipGiftRedeemed(handle: String) {
        sendEvents(
            AnalyticsConstants.Events.MembershipGifting.RecipientMembershipGiftRedeemed.getEvents(
                handle, null, null, null, null, null, handle,
            )
        )
    }

    /**
     * Same argument layout as the membership event, with the credits value in place of the handle.
     */
    fun recipientCreditPackGiftRedeemed(credits: String) {
        sendEvents(
            AnalyticsConstants.Events.MembershipGifting.RecipientCreditPackGiftRedeemed.getEvents(
                credits, null, null, null, null, null, credits,
            )
        )
    }

}
