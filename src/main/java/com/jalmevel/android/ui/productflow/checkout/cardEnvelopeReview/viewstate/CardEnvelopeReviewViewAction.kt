/*
 * Defines the single view action, which carries the address UUID of a selected card.
 */
package com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class CardEnvelopeReviewViewAction : ViewAction {
    data class OnCardSelected(val addressUuid: String) : CardEnvelopeReviewViewAction()
}
