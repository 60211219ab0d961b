/*
 * Sealed set of actions for the membership gifting screen: going back, a success dialog, showing
 * the form or the panel, and opening checkout with payment parameters.
 */
package com.jalmevel.android.ui.gifting_membership

import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

sealed class MembershipGiftingUiAction {

    object OnBackButtonClicked : MembershipGiftingUiAction()
    data class ShowSuccessDialog(val name: String = "") : MembershipGiftingUiAction()
    object ShowMembershipGiftingForm : MembershipGiftingUiAction()
    object ShowMembershipGiftingPanel : MembershipGiftingUiAction()
    data class ShowGiftingCheckout(val params: DeterminePaymentParams) : MembershipGiftingUiAction()

}
