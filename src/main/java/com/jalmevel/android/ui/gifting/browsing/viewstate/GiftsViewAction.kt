/*
 * Lists the inputs the gift browsing screen can report: back, close, skip and retry taps, tag and
 * tag-category choices, gifts picked or added with their list position, and scroll signals.
 */
package com.jalmevel.android.ui.gifting.browsing.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.ui.gifting.data.GiftUi

sealed class GiftsViewAction : ViewAction {

    object OnBackClicked : GiftsViewAction()

    object OnCloseClicked : GiftsViewAction()

    object OnSkipClicked : GiftsViewAction()

    object OnRetryClicked : GiftsViewAction()

    data class OnTagSelected(val tag: GiftTagUi) : GiftsViewAction()

    data class OnTagCategorySelected(val tag: GiftTagUi) : GiftsViewAction()

    /**
     * Unlike the tag actions above, this is a plain class, so two instances carrying the same tag
     * are not equal.
     */
    class OnTagCategoryVisible(val tag: GiftTagUi) : GiftsViewAction()

    data class OnGiftSelected(val gift: GiftUi, val position: Int) : GiftsViewAction()

    data class OnAddGiftToOrder(val gift: GiftUi, val position: Int) : GiftsViewAction()

    object OnGiftsScroll : GiftsViewAction()

    object OnGiftsScrolledToEnd : GiftsViewAction()
}
