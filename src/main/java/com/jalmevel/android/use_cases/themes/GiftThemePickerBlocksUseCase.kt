/*
 * Builds the block list for the gift theme picker screen. getAction runs on the IO dispatcher and
 * sends three fixed block instances (flow steps, themes list, tag panels) through getBlockUiData,
 * in that order. That method fills each block's data from the repository or other use cases, or
 * returns null, and null blocks are dropped. Because data is assigned onto the same block
 * instances on every call, the newest call's data replaces the previous one.
 * getGiftTagCategoriesBlocks is a separate public entry point and getAction does not call it.
 */
package com.jalmevel.android.use_cases.themes

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.gifting.data.GiftDetailsUiBlock.GiftEmptyUiBlock
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlock.GiftCategoriesUiBlock
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlock.GiftsFlowStepsUiBlock
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlockData
import com.jalmevel.android.ui.themes.card_type_selector.data.CardTypeSelectorUiBlock.TagPanelsUiBlock
import com.jalmevel.android.ui.themes.card_type_selector.data.CardTypeSelectorUiBlock.ThemesListsUiBlock
import com.jalmevel.android.ui.themes.card_type_selector.data.CardTypeSelectorUiBlockData
import com.jalmevel.android.use_cases.CoroutineUseCase.NoParamUseCase
import com.jalmevel.android.use_cases.blocks.GetTagsPanelBlockUseCase
import com.jalmevel.android.use_cases.gifting.GetGiftTagCategoriesUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class GiftThemePickerBlocksUseCase @Inject constructor(
    private val blocksRepository: BlocksRepository,
    private val getGiftTagCategoriesUseCase: GetGiftTagCategoriesUseCase,
    private val getTagsPanelBlockUseCase: GetTagsPanelBlockUseCase
) : NoParamUseCase<MutableList<BlockUi>> {

    /**
     * Any block type without a branch here throws, so a block added to getAction needs a matching
     * case. GiftEmptyUiBlock is passed through unchanged.
     */
    private suspend fun getBlockUiData(block: BlockUi): BlockUi? =
        when (block) {
            is GiftsFlowStepsUiBlock -> getGiftFlowStepsBlock()

            is ThemesListsUiBlock -> getCreateYourOwnThemesBlock()

            is TagPanelsUiBlock -> getTagPanelsBlock()

            is GiftEmptyUiBlock -> block

            else -> throw IllegalStateException("Block type ${block::class.java.name} not yet supported")
        }

    private suspend fun getCreateYourOwnThemesBlock(): ThemesListsUiBlock? {
        //get Create your Own category
        val allCategories = blocksRepository.getBlocks()
        // Returns null when no Themes blocks exist, which removes the block from the screen.
        val themeCategories = allCategories
            .filter { it.type == BlockType.Themes }
            .takeIf { it.isNotEmpty() } ?: return null

        val themes = blocksRepository.themes.await()
        // Matching ignores case and needs both substrings, so a name like "Create Your Own"
        // matches. Only the first matching category is used.
        val createYourOwnCategory = themeCategories.firstOrNull {
            it.name.contains("create", true) &&
                it.name.contains("own", true)
        } ?: return null

        // Items are ordered by position, and items with no position get 9999 so they sort last. An
        // item is dropped when no loaded theme has its themeId.
        val createYourOwnThemes = createYourOwnCategory
            .blockItems
            .sortedBy {
                // items without a position go last
                it.payload?.position ?: 9999
            }
            .mapNotNull { item ->
                themes.find { it.themeId == item.payload?.themeId }
            }

        // Assigns data onto the shared block instance rather than creating a new block.
        return ThemesListsUiBlock.apply {
            data = CardTypeSelectorUiBlockData.ThemesListsUiBlockData(createYourOwnThemes)
        }
    }

    private fun getGiftFlowStepsBlock(): GiftsFlowStepsUiBlock {
        return GiftsFlowStepsUiBlock.apply {
            data = GiftsBrowsingUiBlockData.GiftsFlowStepsUiBlockData(2)
        }
    }

    /**
     * Returns null when the categories use case returns an empty list, so callers must handle a
     * missing block.
     */
    suspend fun getGiftTagCategoriesBlocks(
        tags: List<GiftTagUi> = emptyList(),
        selectedTag: GiftTagUi?
    ): GiftCategoriesUiBlock? {
        val params = GetGiftTagCategoriesUseCase.Params(tags, selectedTag)
        val categoriesResult = getGiftTagCategoriesUseCase.getAction(params)

        return if (categoriesResult.isNotEmpty()) {
            GiftCategoriesUiBlock.apply {
                data = GiftsBrowsingUiBlockData.GiftCategoriesUiBlockData(
                    categoriesResult.toMutableList()
                )
            }
        } else {
            null
        }
    }

    /**
     * Null covers three cases: an absent result, missing block items, or items that carry no
     * content tag.
     */
    private suspend fun getTagPanelsBlock(): TagPanelsUiBlock? {
        // get tag panels
        val result = getTagsPanelBlockUseCase.getAction().await().orNull()
            ?.blockItems?.mapNotNullTo(arrayListOf()) { it.contentTag }

        return if (result == null || result.isEmpty()) {
            null
        } else {
            TagPanelsUiBlock.apply {
                data = CardTypeSelectorUiBlockData.TagPanelsUiBlockData(result)
            }
        }
    }

    /**
     * The order of this list sets the order of the blocks on screen.
     */
    override suspend fun getAction(): MutableList<BlockUi> = withContext(Dispatchers.IO) {
        arrayListOf<BlockUi>(
            GiftsFlowStepsUiBlock,
            ThemesListsUiBlock,
            TagPanelsUiBlock
        ).mapNotNull { getBlockUiData(it) }.toMutableList()
    }
}
