/*
 * Edit sheet states: a loading flag, or name and email form data split into accepted and pending
 * variants.
 */
package com.jalmevel.android.ui.family_plan.edit

sealed class EditBottomSheetUiState {
    data class ShowLoadingScreen(val show: Boolean) : EditBottomSheetUiState()
    data class AcceptedEditFormData(val name: String, val email: String) : EditBottomSheetUiState()
    data class PendingEditFormData(val name: String, val email: String) : EditBottomSheetUiState()
}
