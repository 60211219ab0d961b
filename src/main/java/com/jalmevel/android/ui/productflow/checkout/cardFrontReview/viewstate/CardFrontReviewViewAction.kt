/*
 * Declares the empty sealed action type for the card front review screen.
 */
package com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class CardFrontReviewViewAction : ViewAction
