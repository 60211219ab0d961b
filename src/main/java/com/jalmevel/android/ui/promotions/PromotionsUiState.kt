/*
 * Two UI states for the promotions screen: a loading flag, or the list of current promotions,
 * which is empty by default.
 */
package com.jalmevel.android.ui.promotions

import com.jalmevel.android.objecttypes.promotions.Promotion

sealed class PromotionsUiState {
    data class Loading(val show: Boolean) : PromotionsUiState()
    data class CurrentPromotions(val promotions: List<Promotion> = emptyList()) : PromotionsUiState()
}
