/*
 * Root type for the actions the gift-image review screen sends to postAction.
 */
package com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class GiftImageReviewViewAction : ViewAction
