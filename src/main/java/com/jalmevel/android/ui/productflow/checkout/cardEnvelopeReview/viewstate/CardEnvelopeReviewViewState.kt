/*
 * Defines the envelope-review view state, whose one variant holds a card's address text.
 */
package com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class CardEnvelopeReviewViewState : ViewState{
    data class CardEnvelope(val address:String) : CardEnvelopeReviewViewState()
}
