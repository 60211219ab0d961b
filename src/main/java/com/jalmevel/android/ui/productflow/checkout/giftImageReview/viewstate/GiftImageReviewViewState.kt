/*
 * States of the gift-image review screen; Content holds the image URL to display.
 */
package com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class GiftImageReviewViewState: ViewState {
    data class Content(val url:String):GiftImageReviewViewState()
}
