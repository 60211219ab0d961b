/*
 * Lists the one-off UI events the checkout screen can emit as ViewEvent instances. They cover
 * no-internet, generic error and expired-gift dialogs, launching the membership paywall with its
 * options, and a credits upsell.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions

@StabilityInferred(parameters = 1)
sealed class CheckoutUiEventsV2 : ViewEvent {
    object ShowNoInternetDialog : CheckoutUiEventsV2()
    data class StartMembershipPaywall(val options: MembershipActivityOptions) : CheckoutUiEventsV2()
    object ShowErrorDialog : CheckoutUiEventsV2()
    object ShowGiftExpiredDialog : CheckoutUiEventsV2()
    /**
     * Options default to null, so the upsell can be requested without arguments.
     */
    data class ShowCreditsUpsell(val options: AddCreditNewFragmentOptions? = null) : CheckoutUiEventsV2()

}
