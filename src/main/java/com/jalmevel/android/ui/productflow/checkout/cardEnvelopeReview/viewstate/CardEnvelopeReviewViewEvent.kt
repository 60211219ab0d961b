/*
 * Declares the base type for envelope-review view events; it has no subclasses yet.
 */
package com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class CardEnvelopeReviewViewEvent : ViewEvent
