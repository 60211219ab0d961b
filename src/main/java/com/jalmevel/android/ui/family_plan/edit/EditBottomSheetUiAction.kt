/*
 * Sealed set of UI commands for the family-plan edit sheet: confirmation dialogs carry the member
 * name to show, success dialogs carry a callback lambda, and two objects cover dismissal and
 * generic errors.
 */
package com.jalmevel.android.ui.family_plan.edit

sealed class EditBottomSheetUiAction {
    /**
     * As a data class holding a lambda, equality compares the callback by reference, so separately
     * created callbacks usually make unequal actions.
     */
    data class ShowResendInviteSuccessDialog(val callback: () -> Unit) : EditBottomSheetUiAction()
    data class ShowResendConfirmationDialog(val name: String) : EditBottomSheetUiAction()
    data class ShowCancelConfirmationDialog(val name: String) : EditBottomSheetUiAction()
    data class ShowCancelInviteSuccessDialog(val callback: () -> Unit) : EditBottomSheetUiAction()
    data class ShowRemoveMemberConfirmationDialog(val name: String) : EditBottomSheetUiAction()
    data class ShowRemoveMemberSuccessDialog(val callback: () -> Unit) : EditBottomSheetUiAction()
    object DismissEditForm : EditBottomSheetUiAction()
    object ShowGenericErrorDialog : EditBottomSheetUiAction()
}
