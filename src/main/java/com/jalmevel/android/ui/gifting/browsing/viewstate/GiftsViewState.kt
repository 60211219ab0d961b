/*
 * Defines the closed set of states the gift browsing screen can be given, each a subtype of
 * ViewState. Plain objects carry no data, while data classes carry the lists, copy text, flags or
 * step a section needs. Because the class is sealed, an exhaustive when over it must handle every
 * subtype.
 */
package com.jalmevel.android.ui.gifting.browsing.viewstate

import androidx.paging.PagingData
import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import kotlinx.coroutines.flow.Flow

sealed class GiftsViewState : ViewState {
    data class ShowAddToCardButton(val show: Boolean) : GiftsViewState()
    object ShowSkipButton : GiftsViewState()
    object ShowRecommendedGiftsTooltip : GiftsViewState()
    object ShowGiftsToolbarTitle : GiftsViewState()

    data class ShowBanner(val copy: String) : GiftsViewState()

    /**
     * GiftTagsList and GiftCategoriesList share one shape and one set of defaults: an empty list,
     * with visible set to true.
     */
    data class GiftTagsList(
        val tags: List<GiftTagUi> = emptyList(),
        val visible: Boolean = true
    ) : GiftsViewState()

    data class GiftCategoriesList(
        val categories: List<GiftTagUi> = emptyList(),
        val visible: Boolean = true
    ) : GiftsViewState()

    /**
     * The isPaged flag is carried alongside both pagedGifts and nonPagedGifts, and either of those
     * may be null. The error field defaults to an empty string rather than null.
     */
    data class GiftsList(
        val isPaged: Boolean,
        val pagedGifts: Flow<PagingData<GiftListItemUi>>? = null,
        val nonPagedGifts: List<GiftListItemUi>? = null,
        val visible: Boolean = true,
        val contentType: GiftTagUi.TagContentType? = null,
        val error: String? = ""
    ) : GiftsViewState()

    data class GiftFlowSteps(
        val visible: Boolean,
        val step: Int = 0
    ) : GiftsViewState()

    data class LoadingState(var show: Boolean) : GiftsViewState()

    /**
     * Nesting the error cases under their own sealed class lets one when branch on ErrorState
     * cover both General and NoGiftsForAddress.
     */
    sealed class ErrorState : GiftsViewState() {
        object General : ErrorState()
        data class NoGiftsForAddress(val copy: String) : ErrorState()
    }
}
