/*
 * Builds the ordered list of UI blocks for the gift-browsing screen: a tags strip, gift-flow step
 * indicator, tag categories, gift list and empty placeholder, each filled with data from the gift
 * use cases and repositories. getAction loads the tags first, takes the first selected tag, then
 * asks GiftsBrowsingUiBlock.getBlocks for the block order and fills each block through
 * getBlockUiData. Gift lists for recommended and tag-based content exclude gifts already held as
 * upsells in the payment data. The list, steps and categories blocks are referenced as single
 * objects, so filling their data overwrites whatever an earlier call stored on them.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.gifting.data.GiftDetailsUiBlock
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlock
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlockData
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GiftBrowsingBlocksUseCase @Inject constructor(
    private val giftRepository: GiftRepository,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val getGiftTagsUseCase: GetGiftTagsUseCase,
    private val getGiftTagCategoriesUseCase: GetGiftTagCategoriesUseCase,
    private val getGiftsForTagUseCase: GetGiftsForTagUseCase,
    private val getRecommendedGiftsUseCase: GetRecommendedGiftsUseCase,
    private val giftFlowFormatter: GiftFlowFormatter
) : CoroutineUseCase.UseCase<GiftBrowsingBlocksUseCase.Params, List<BlockUi>> {

    data class Params(
        val showTags: Boolean = true,
        val showGiftFlowSteps : Boolean = false,
        val selectedTag: String? = null,
        val filterGiftsByCategory: String? = null,
        val showRecommendations: Boolean = false,
        val selectedGift: Boolean = false,
        val selectedCard: Boolean = false
    )

    /**
     * Drops every gift whose selected variant uuid equals the upSellHandle of any upsell in the
     * current payment data, so gifts already added are not offered again.
     */
    private fun filterOutSelectedGifts(list: List<GiftUi>): List<GiftUi> {
        val selectedUpsellUuids =
            paymentRepositoryRefactored.paymentData.upSells
                .map { it.upSellHandle }
        return list.filter {
            !selectedUpsellUuids.contains(it.selectedVariant.uuid)
        }
    }

    /**
     * Returns the shared list block marked as loading with no items and pagedList false; no gifts
     * are fetched here.
     */
    private fun getAllGiftsBlock(): GiftsBrowsingUiBlock.GiftsListUiBlock {
        val giftsListUiBlock = GiftsBrowsingUiBlock.GiftsListUiBlock
        giftsListUiBlock.data = GiftsBrowsingUiBlockData.GiftsListUiBlockData(
            emptyList(), isLoading = true, pagedList = false)
        return giftsListUiBlock
    }

    /**
     * Routes each block type to its builder. A GiftEmptyUiBlock is returned unchanged, a null
     * result (empty categories) is dropped by the caller, and any other type throws
     * IllegalStateException.
     */
    private suspend fun getBlockUiData(
        block: BlockUi,
        params: Params,
        selectedTag: GiftTagUi?,
        filterCategoryIn: String?,
        tags: List<GiftTagUi>,
    ): BlockUi? {
        return when (block) {
            is GiftsBrowsingUiBlock.GiftsTagsUiBlock -> getGiftsTagsBlock(params)
            is GiftsBrowsingUiBlock.GiftsFlowStepsUiBlock -> getGiftFlowStepsBlock(params)
            is GiftsBrowsingUiBlock.GiftsListUiBlock -> getGiftsListBlock(selectedTag, filterCategoryIn)
            is GiftsBrowsingUiBlock.GiftCategoriesUiBlock -> getGiftTagCategoriesBlocks(tags, selectedTag)
            is GiftDetailsUiBlock.GiftEmptyUiBlock -> block
            else ->
                throw IllegalStateException("Block type ${block::class.java.name} not yet supported")
        }
    }

    fun getGiftFlowStepsBlock(params: Params): GiftsBrowsingUiBlock.GiftsFlowStepsUiBlock {
        // Checks are ordered from most to least specific: card and gift gives 4, card only gives
        // 3, gift only gives 2, neither gives 1. Moving the single checks above the combined one
        // would make step 4 unreachable.
        val activeStep = when {
            params.selectedCard && params.selectedGift -> 4

            params.selectedCard -> 3

            params.selectedGift -> 2

            else -> 1
        }
        val stepsBlock = GiftsBrowsingUiBlock.GiftsFlowStepsUiBlock
        stepsBlock.data = GiftsBrowsingUiBlockData.GiftsFlowStepsUiBlockData(activeStep)
        return stepsBlock
    }


    suspend fun getGiftTagCategoriesBlocks(
        tags: List<GiftTagUi> = emptyList(),
        selectedTag: GiftTagUi?
    ): GiftsBrowsingUiBlock.GiftCategoriesUiBlock? {
        val giftTagItems = getGiftTagCategoriesUseCase.getAction(
            GetGiftTagCategoriesUseCase.Params(tags, selectedTag))
        // Returning null instead of an empty block lets mapNotNull in getAction leave the
        // categories block out entirely.
        return if(giftTagItems.isEmpty()) null
        else {
            val giftTagCategoriesBlocks = GiftsBrowsingUiBlock.GiftCategoriesUiBlock
            giftTagCategoriesBlocks.data = GiftsBrowsingUiBlockData.GiftCategoriesUiBlockData(
                giftTagItems.toMutableList()
            )
            giftTagCategoriesBlocks
        }
    }


    suspend fun getGiftsForCMSTagBlock(
        tag: GiftTagUi,
        filterCategoryIn: String? = null
    ): GiftsBrowsingUiBlock.GiftsListUiBlock {
        var list = getGiftsForTagUseCase
            .getAction(tag.uuid)
            .let { filterOutSelectedGifts(it) }
        // nullIfEmpty means both null and an empty string skip the filter. With category "toys",
        // only gifts whose selected variant category is exactly "toys" remain.
        filterCategoryIn.nullIfEmpty()?.let { filterCategory ->
            list = list.filter {
                it.selectedVariant.category == filterCategory
            }
        }
        val giftsListUiBlock = GiftsBrowsingUiBlock.GiftsListUiBlock
        giftsListUiBlock.data = GiftsBrowsingUiBlockData.GiftsListUiBlockData(
            giftListItems = list.map { GiftListItemUi.Gift(it) },
            error =  if(list.isEmpty()) giftFlowFormatter.getNoGiftsForAddressCopy() else ""
        )
        return giftsListUiBlock
    }


    suspend fun getGiftsListBlock(
        selectedTag: GiftTagUi?,
        filterCategoryIn: String?
    ): GiftsBrowsingUiBlock.GiftsListUiBlock {
        // With no selected tag, the shared list object is returned as it stands, so it still holds
        // the data from whichever call last filled it.
        if(selectedTag == null) return GiftsBrowsingUiBlock.GiftsListUiBlock
        return when(selectedTag.tagContentType) {
            GiftTagUi.TagContentType.RecommendedGifts -> getRecommendedGifts()
            GiftTagUi.TagContentType.Gifts -> getAllGiftsBlock()
            GiftTagUi.TagContentType.TagGifts -> getGiftsForCMSTagBlock(
                selectedTag, filterCategoryIn
            )
        }.apply {
            (data as GiftsBrowsingUiBlockData.GiftsListUiBlockData).copy(
                contentType = selectedTag.tagContentType
            ).also { data = it }
        }

    }

    suspend fun getGiftsTagsBlock(params: Params): GiftsBrowsingUiBlock.GiftsTagsUiBlock {

        // The first argument is the negation of showRecommendations, so showRecommendations = true
        // passes false to the tags use case.
        val tags = getGiftTagsUseCase.getAction(
            GetGiftTagsParams(!params.showRecommendations, params.selectedTag))
        // Unlike the other blocks, a fresh tags block instance is created on each call. Its
        // visibility comes from the repository flag, not from Params.
        return GiftsBrowsingUiBlock.GiftsTagsUiBlock().apply {
            data = GiftsBrowsingUiBlockData.GiftsTagUiBlockData(
                tags.toMutableList(),
                visible = giftRepository.isGiftTagsEnabled()
            )
        }
    }

    suspend fun getRecommendedGifts(): GiftsBrowsingUiBlock.GiftsListUiBlock {
        val gifts = getRecommendedGiftsUseCase
            .getAction().let { gifts ->
                filterOutSelectedGifts(gifts)
            }
        val giftsListUiBlock = GiftsBrowsingUiBlock.GiftsListUiBlock
            giftsListUiBlock.data = GiftsBrowsingUiBlockData.GiftsListUiBlockData(
                giftListItems = gifts.map {
                    GiftListItemUi.Gift(it)
                },
                error = if (gifts.isEmpty()) giftFlowFormatter.getNoGiftsForAddressCopy() else ""
            )
        return giftsListUiBlock
    }

    override suspend fun getAction(params: Params): List<BlockUi> {
        // Runs all fetching on the IO dispatcher. The tags block is built here only to find the
        // selected tag and the tag list. If getBlocks includes a tags block, getBlockUiData builds
        // it again with the same params.
        return withContext(Dispatchers.IO) {
            val tagsBlock = getGiftsTagsBlock(params)
            val tagData = (tagsBlock.data as GiftsBrowsingUiBlockData.GiftsTagUiBlockData?)
            val tags = tagData?.tags ?:  emptyList()
            // Only the first tag flagged isSelected is used. With none selected, the list block
            // falls back to the shared list object as it stands.
            val selectedTag = tags.firstOrNull { it.isSelected }
            GiftsBrowsingUiBlock.getBlocks(
                params.showTags,
                params.showGiftFlowSteps
            ).mapNotNull {
                getBlockUiData(
                    it,
                    params,
                    selectedTag,
                    params.filterGiftsByCategory,
                    tags
                )
            }.toMutableList()
        }
    }
}
