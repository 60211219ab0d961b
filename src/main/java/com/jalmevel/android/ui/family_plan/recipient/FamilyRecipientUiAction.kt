/*
 * One-shot commands for the screen: leave with an optional deep link, or show confirmation.
 */
package com.jalmevel.android.ui.family_plan.recipient

sealed class FamilyRecipientUiAction {
    data class CancelActivity(val goTo: String? = null) : FamilyRecipientUiAction()
    object ShowConfirmationDialog : com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientUiAction()
}
