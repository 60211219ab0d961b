/*
 * Defines the closed set of one-off actions that a checkout screen can be told to perform. Plain
 * dialogs are singleton objects, and launches that need arguments are data classes that carry
 * them. Because the class is sealed, a when over these actions can cover every case without an
 * else branch.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog

sealed class CheckoutUiActions {
    object ShowNoInternetDialog : CheckoutUiActions()
    object ShowErrorDialog : CheckoutUiActions()
    object ShowGiftExpiredDialog : CheckoutUiActions()
    /**
     * The options can be left out, in which case they default to null.
     */
    data class ShowCreditsUpsell(val options: AddCreditNewFragmentOptions? = null) :
        CheckoutUiActions()

    data class StartMembershipPaywall(val options: MembershipActivityOptions) : CheckoutUiActions()
    data class StartPromotionDialog(val type: PromotionsDialog.Type, val promotion: Promotion) :
        CheckoutUiActions()
}
