/*
 * Root type for one-off events from the gift-image review view model.
 */
package com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class GiftImageReviewViewEvent: ViewEvent
