/*
 * Screen states from sending feedback: loading flag, dismissal, or send failure.
 */
package com.jalmevel.android.ui.rating

sealed class RatingUiState {

    data class Loading(val show: Boolean) : RatingUiState()
    object Dismiss : RatingUiState()
    object ErrorSending : RatingUiState()
}
