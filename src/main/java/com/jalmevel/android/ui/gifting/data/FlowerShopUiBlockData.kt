/*
 * Defines a closed set of immutable data models, each a BlockUiData, with every field defaulted so
 * any block can be built with no arguments. Both the flowers list and the top-pick blocks start in
 * a loading state.
 */
package com.jalmevel.android.ui.gifting.data

import com.jalmevel.android.core.base.view.BlockUiData

/**
 * Because the class is sealed, a when over these subtypes can be exhaustive without an else
 * branch.
 */
sealed class FlowerShopUiBlockData : BlockUiData {
    data class FlowerShopBannerUiBlockData(
        val title: String = "",
    ) : FlowerShopUiBlockData()

    data class FlowerShopHeaderUiBlockData(
        val image: String = "",
        val title: String = "",
        val subtitle: String = "",
        val cta: String = "",
        val tagToLaunch: String = "",
    ) : FlowerShopUiBlockData()

    data class FlowerShopStepsUiBlockData(
        val title: String = "",
        val steps: List<FlowerShopStep> = emptyList(),
    ) : FlowerShopUiBlockData()

    data class FlowerShopLetterBoxUiBlockData(
        val title: String = "",
        val description: String = "",
        val imageUrl: String = "",
        val tagToLaunch: String = "",
        val categoryToFilterIn: String = "",
    ) : FlowerShopUiBlockData()

    /**
     * Items, isLoading and error are separate fields, so a consumer must decide which one wins
     * when several are set.
     */
    data class FlowerShopFlowersBlockData(
        val giftListItems: List<GiftListItemUi> = emptyList(),
        val isLoading: Boolean = true,
        val error: String? = null,
    ) : FlowerShopUiBlockData()

    /**
     * The gift is null by default, so readers must handle its absence.
     */
    data class FlowerShopTopPickUiBlockData(
        val gift: GiftUi? = null,
        val isLoading: Boolean = true,
    ) : FlowerShopUiBlockData()
}
