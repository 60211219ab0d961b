/*
 * Sealed set of one-off screen events; only the confirmation dialog carries data.
 */
package com.jalmevel.android.ui.gifting_membership.recipient

sealed class MembershipGiftingRecipientUiAction {
    object ShowErrorDialog : MembershipGiftingRecipientUiAction()

    object OnSkipClicked : MembershipGiftingRecipientUiAction()

    /**
     * Holds the credit-pack flag and the credit amount for the dialog.
     */
    data class ShowConfirmationDialog(
        val isCreditPack: Boolean,
        val creditsAmount: Int
    ) : MembershipGiftingRecipientUiAction()
}
