/*
 * Lists the fixed set of flower shop block kinds as singleton objects. Each object carries a
 * replaceable data payload that starts as its matching default data instance. Because each kind is
 * an object, its data is one shared value: setting it in one place changes it everywhere that
 * object appears. The companion's default list orders five of the six kinds and leaves out the
 * banner.
 */
package com.jalmevel.android.ui.gifting.data

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopBannerUiBlockData
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopFlowersBlockData
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopHeaderUiBlockData
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopLetterBoxUiBlockData
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopStepsUiBlockData
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopTopPickUiBlockData

sealed class FlowerShopUiBlock : BlockUi {

    /**
     * A var, so callers can swap in loaded data. The sealed hierarchy lets a when over these kinds
     * be exhaustive.
     */
    abstract var data: FlowerShopUiBlockData

    object FlowerShopBannerUiBlock : FlowerShopUiBlock() {
        override var data: FlowerShopUiBlockData = FlowerShopBannerUiBlockData()
    }

    object FlowerShopHeaderUiBlock : FlowerShopUiBlock() {
        override var data: FlowerShopUiBlockData = FlowerShopHeaderUiBlockData()
    }

    object FlowerShopTopPickUiBlock : FlowerShopUiBlock() {
        override var data: FlowerShopUiBlockData = FlowerShopTopPickUiBlockData()
    }

    object FlowerShopFlowersUiBlock : FlowerShopUiBlock() {
        override var data: FlowerShopUiBlockData = FlowerShopFlowersBlockData()
    }

    object FlowerShopLetterBoxUiBlock : FlowerShopUiBlock() {
        override var data: FlowerShopUiBlockData = FlowerShopLetterBoxUiBlockData()
    }

    object FlowerShopStepsUiBlock : FlowerShopUiBlock() {
        override var data: FlowerShopUiBlockData = FlowerShopStepsUiBlockData()
    }

    companion object {
        /**
         * One mutable list shared by every caller: adding or removing entries changes it for all
         * later readers, so copy it before editing.
         */
        val defaultFlowerShopUiBlocks = mutableListOf<BlockUi>(
            FlowerShopHeaderUiBlock,
            FlowerShopTopPickUiBlock,
            FlowerShopFlowersUiBlock,
            FlowerShopLetterBoxUiBlock,
            FlowerShopStepsUiBlock,
        )
    }

}
