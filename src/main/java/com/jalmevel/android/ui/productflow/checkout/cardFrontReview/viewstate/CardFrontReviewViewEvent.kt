/*
 * Declares the empty sealed event type for the card front review screen.
 */
package com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class CardFrontReviewViewEvent : ViewEvent
