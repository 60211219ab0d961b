package com.jalmevel.android.ui.common.confirmation.formatters

/**
 * Texts and button visibility for a confirmation screen.
 */
interface FlowConfirmationFormatter {
    val titleText: String
    fun showPrimaryButton(): Boolean
    val primaryButtonText: String
    fun showSecondaryButton(): Boolean
    val secondaryButtonText: String
    val blurbText : String
    /**
     * Implementers get false unless they override.
     */
    val swapButtonsColors: Boolean get() = false
}
