/*
 * Immutable state for the credit bundles screen. It holds the bundle list, membership flags,
 * colours, the credit balance, a pending event and optional dialog data; initial() gives the
 * loading starting point.
 */
package com.jalmevel.android.ui.credits.compose

import androidx.compose.ui.graphics.Color
import com.jalmevel.android.core.base.viewmodel.UiState
import com.jalmevel.android.core.views.DialogData

data class CreditBundlesUiState(
    val isLoading: Boolean,
    val bundles: List<CreditBundleUi> = emptyList(),
    val is2024Member: Boolean = false,
    val isMember: Boolean = false,
    val uiColours: Colours,
    val accountCredits: Int = 0,
    val event: CreditBundlesUiEvent?,
    val dialogData: DialogData? = null
) : UiState {

    data class Colours(
        val discountBgColour: Color,
        val discountTextColour: Color,
        val priceTextColour: Color
    )

    companion object {
        /**
         * Starts in the loading state with no event and Unspecified colours, and every other field
         * keeps its default.
         */
        fun initial() = CreditBundlesUiState(
            isLoading = true,
            uiColours = Colours(
                discountBgColour = Color.Unspecified,
                discountTextColour = Color.Unspecified,
                priceTextColour = Color.Unspecified
            ),
            event = null
        )
    }
}
