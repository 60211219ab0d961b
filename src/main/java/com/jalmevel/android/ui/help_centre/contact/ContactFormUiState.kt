/*
 * Screen state is either a loading flag or a form carrying email, reasons, button enablement and
 * an optional suggestion.
 */
package com.jalmevel.android.ui.help_centre.contact

internal sealed class ContactFormUiState {
    class Loading(val show: Boolean = true) : ContactFormUiState()
    class ContactForm(
        val ctaEnabled: Boolean,
        val email: String,
        val reasons: List<ContactUsReason>,
        val suggestion: String? = null
    ) : ContactFormUiState()
}
