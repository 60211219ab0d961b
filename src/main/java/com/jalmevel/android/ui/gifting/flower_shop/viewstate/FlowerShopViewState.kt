/*
 * Models the flower shop screen state as a sealed ViewState with a single case, which holds a list
 * of BlockUi blocks.
 */
package com.jalmevel.android.ui.gifting.flower_shop.viewstate

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.core.viewstate.ViewState

sealed class FlowerShopViewState : ViewState {
    data class FlowerShopUiBlocks(val blocks: List<BlockUi>)
        : FlowerShopViewState()
}
