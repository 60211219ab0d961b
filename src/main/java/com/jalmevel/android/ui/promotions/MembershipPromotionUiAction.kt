/*
 * Closed set of one-off UI events with no data, each asking the screen to show one of the
 * promotion-flow error dialogs.
 */
package com.jalmevel.android.ui.promotions

sealed class MembershipPromotionUiAction {

    object ShowAlreadyAcceptedDialog : MembershipPromotionUiAction()
    object ShowNoInternetDialog : MembershipPromotionUiAction()
    object ShowExpiredOrCancelledMemberDialog : MembershipPromotionUiAction()
    object ShowRenewalDatePassesDialog : MembershipPromotionUiAction()
    object ShowNonMemberDialog : MembershipPromotionUiAction()
}
