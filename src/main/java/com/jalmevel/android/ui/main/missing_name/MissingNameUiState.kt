/*
 * Screen states for entering a missing name: prefilled names, whether Next is enabled, and
 * progress with optional text.
 */
package com.jalmevel.android.ui.main.missing_name

sealed class MissingNameUiState {
    data class Names(val firstName: String? = null, val lastName: String? = null) :
        MissingNameUiState()
    data class NextEnabled(val enabled: Boolean = false) : MissingNameUiState()
    data class Progress(val show: Boolean, val text: String? = null) : MissingNameUiState()
}
