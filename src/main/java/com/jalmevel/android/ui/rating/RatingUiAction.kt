/*
 * Commands the rating view model emits for the screen to act on.
 */
package com.jalmevel.android.ui.rating

sealed class RatingUiAction {
    object StartGoogleReview: RatingUiAction()
    data class MoveToDestination(val destination: Int): RatingUiAction()
}
