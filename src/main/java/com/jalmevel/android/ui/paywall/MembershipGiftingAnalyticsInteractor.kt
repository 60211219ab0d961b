/*
 * Turns membership gifting and credit-pack gifting actions into analytics events. Each method
 * builds one fixed event set and passes it to the inherited sendEvents, so there is no state and
 * calls can come in any order.
 */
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
     * The handle fills both the first and the seventh argument of getEvents, and the five
     * arguments between them stay null. The credit-pack and purchase events below follow this same
     * positional layout, so keep it in step if the event signature changes.
     */
    fun recipientMembershipGiftRedeemed(handle: String) {
        sendEvents(
            AnalyticsConstants.Events.MembershipGifting.RecipientMembershipGiftRedeemed.getEvents(
                handle, null, null, null, null, null, handle,
            )
        )
    }

    fun recipientCreditPackGiftRedeemed(credits: String) {
        sendEvents(
            AnalyticsConstants.Events.MembershipGifting.RecipientCreditPackGiftRedeemed.getEvents(
                credits, null, null, null, null, null, credits,
            )
        )
    }
    /**
     * These no-argument methods each send a parameterless event set unchanged.
     */
    fun giftingMembershipMessageAdded() {
        sendEvents(AnalyticsConstants.Events.MembershipGifting.GiftingMembershipMessageAdded.getEvents())
    }

    fun giftingMembershipStsSelected() {
        sendEvents(AnalyticsConstants.Events.MembershipGifting.GiftingMembershipStsSelected.getEvents())
    }

    fun giftingMembershipEmailScreenViewed() {
        sendEvents(AnalyticsConstants.Events.MembershipGifting.GiftingMembershipEmailScreenViewed.getEvents())
    }

    fun giftingMembershipScreenViewed() {
        sendEvents(AnalyticsConstants.Events.MembershipGifting.GiftingMembershipScreenViewed.getEvents())
    }

    fun giftingMembershipScreenScrolled() {
        sendEvents(AnalyticsConstants.Events.MembershipGifting.GiftingMembershipScreenScrolled.getEvents())
    }

    /**
     * Same argument layout as the redeemed events, with the credits value in place of the handle.
     */
    fun creditPackGiftPurchased(credits: String) {
        sendEvents(
            AnalyticsConstants.Events.MembershipGifting.CreditPackGiftPurchased.getEvents(
                credits, null, null, null, null, null, credits,
            )
        )
    }

    /**
     * The purchaser-side counterpart of recipientMembershipGiftRedeemed, using the same argument
     * positions for the handle.
     */
    fun giftingMembershipGiftPurchased(handle: String) {
        sendEvents(
            AnalyticsConstants.Events.MembershipGifting.GiftingMembershipGiftPurchased.getEvents(
                handle, null, null, null, null, null, handle,
            )
        )
    }
}
