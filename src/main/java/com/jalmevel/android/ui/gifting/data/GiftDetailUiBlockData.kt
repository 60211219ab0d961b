/*
 * Defines the fixed set of immutable data blocks for a gift detail view; every property defaults
 * to an empty string, empty list or false, so any block can be built with no arguments.
 */
package com.jalmevel.android.ui.gifting.data

import com.jalmevel.android.core.base.view.BlockUiData

/**
 * Because the class is sealed, a when over these blocks can cover all five subtypes without an
 * else branch.
 */
sealed class GiftDetailUiBlockData : BlockUiData {
    data class GiftGalleryUiBlockData(
        val mainImage: String = "",
        val images: List<GiftGalleryImage> = listOf()
    ) : GiftDetailUiBlockData()

    data class GiftVariantUiBlockData(
        val imageUrl: String = "",
        val title: String = "",
        val subtitle: String = "",
        val topLeftTitle: String = "",
        val showMoreVariants: Boolean = false
    ) : GiftDetailUiBlockData()

    data class GiftDataUiBlockData(
        val title: String = "",
        val subtitle: String = "",
        val price: String = ""
    ) : GiftDetailUiBlockData()

    /**
     * Data class equality is by value, so flipping expanded with copy gives a block that no longer
     * equals the old one.
     */
    data class GiftExpandableUiBlockData(
        val title: String = "",
        val description: String = "",
        val expanded: Boolean = false,
        val showBottomDivider: Boolean = false
    ) : GiftDetailUiBlockData()

    data class GiftSuggestionUiBlockData(
        val title: String = "",
        val giftListItems: List<GiftListItemUi> = listOf()
    ) : GiftDetailUiBlockData()
}
