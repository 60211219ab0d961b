/*
 * Models the gift details screen as ViewState cases: a loading marker, the BlockUi content list,
 * the CTA text, the add-to-order flag and the suggestions block.
 */
package com.jalmevel.android.ui.gifting.details.viewstate

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.gifting.data.GiftDetailUiBlockData

sealed class GiftDetailsViewState : ViewState {
    object LoadingUiState : GiftDetailsViewState()

    data class GiftDetailsUiBlocks(
        val blocks: List<BlockUi>
    ) : GiftDetailsViewState()

    data class GiftDetailsCTA(val text: String) : GiftDetailsViewState()

    data class AddToOrderButton(val showAddedToOrder: Boolean) : GiftDetailsViewState()

    /**
     * With both defaults, the block is not hidden but carries no suggestion data.
     */
    data class GiftDetailsSuggestionsBlock(
        val hide: Boolean = false,
        val data: GiftDetailUiBlockData.GiftSuggestionUiBlockData? = null
    ) : GiftDetailsViewState()
}
