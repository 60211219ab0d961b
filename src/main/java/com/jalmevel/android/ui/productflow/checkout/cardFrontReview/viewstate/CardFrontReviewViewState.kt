/*
 * Declares the card front review view state, whose only variant carries orientation, image path,
 * image URL and overlay flag.
 */
package com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class CardFrontReviewViewState : ViewState {

    data class FrontReviewState(
        val isLandscape: Boolean,
        val path: String,
        val url: String,
        val showOverlay: Boolean,
    ) : CardFrontReviewViewState()
}
