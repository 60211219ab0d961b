/*
 * Screen states: a loading flag that swaps progress for the continue button, or invite content
 * holding the sender's name and benefit lines.
 */
package com.jalmevel.android.ui.family_plan.recipient

sealed class FamilyRecipientUiState {
    data class ShowLoadingState(val show: Boolean) : FamilyRecipientUiState()
    /**
     * planBenefits defaults to three fixed labels when not given.
     */
    data class RecipientUiState(
        val masterName: String,
        val planBenefits: Array<String> = arrayOf(
            "Benefit 1",
            "Benefit 2",
            "Benefit 3"
        )
    ) : FamilyRecipientUiState()
}
