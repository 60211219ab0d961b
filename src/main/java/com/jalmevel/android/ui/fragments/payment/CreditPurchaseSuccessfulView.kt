/*
 * The contract the presenter uses to update the confirmation screen, implemented by the activity.
 */
package com.jalmevel.android.ui.fragments.payment

interface CreditPurchaseSuccessfulView {
    fun setCreditBalanceMessage(credits: Int)
    fun setFreeCreditsMessage(freeCount: String, credits: Int)
    fun setBadgeImage(badgeType: CreditPurchaseSuccessfulPresenter.BadgeType)
}
